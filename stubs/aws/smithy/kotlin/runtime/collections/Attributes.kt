// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.collections

public class AttributeKey<T : Any>(public val name: String)

/**
 * A mutable class here; the runtime defines Attributes and MutableAttributes as interfaces.
 */
public open class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?
}

public operator fun <T : Any> Attributes.get(key: AttributeKey<T>): T =
    getOrNull(key) ?: throw IllegalStateException("no attribute ${key.name}")
