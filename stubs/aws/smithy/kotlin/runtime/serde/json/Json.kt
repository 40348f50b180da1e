// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import kotlinx.serialization.json.*
import java.time.Instant

public class JsonSerialName(public val name: String)

public class JsonSerializer {
    private val fields = mutableMapOf<String, JsonElement>()

    public fun field(descriptor: SdkFieldDescriptor, value: String?): Unit = put(descriptor, value?.let(::JsonPrimitive))

    public fun field(descriptor: SdkFieldDescriptor, value: Int?): Unit = put(descriptor, value?.let(::JsonPrimitive))

    /**
     * Writes whole epoch seconds and drops any fraction, which the runtime's JSON timestamps keep.
     */
    public fun field(descriptor: SdkFieldDescriptor, value: Instant?): Unit = put(descriptor, value?.let { JsonPrimitive(it.epochSecond) })

    public fun <T> listField(descriptor: SdkFieldDescriptor, values: List<T>?, serializeElement: JsonSerializer.(T) -> Unit): Unit =
        put(descriptor, values?.let { JsonArray(it.map { value -> JsonObject(JsonSerializer().apply { serializeElement(value) }.fields) }) })

    private fun put(descriptor: SdkFieldDescriptor, value: JsonElement?) {
        if (value != null) fields[descriptor.serialName.name] = value
    }

    public fun toByteArray(): ByteArray = JsonObject(fields).toString().encodeToByteArray()
}

public class JsonDeserializer(internal val element: JsonElement) {
    public constructor(payload: ByteArray) : this(Json.parseToJsonElement(payload.decodeToString()))
}

/**
 * Walks an object's members: [findNextFieldIndex] names the next one, and a deserialize call or
 * [skipValue] consumes it.
 */
public class JsonFieldIterator internal constructor(private val descriptor: SdkObjectDescriptor, element: JsonElement) {
    private val members = ArrayDeque(element.jsonObject.entries)

    public fun findNextFieldIndex(): Int? = members.firstOrNull()?.let { member ->
        descriptor.fields.find { it.serialName.name == member.key }?.index ?: -1
    }

    public fun skipValue() {
        members.removeFirst()
    }

    private fun nextValue(): JsonElement = members.removeFirst().value

    public fun deserializeString(): String = nextValue().jsonPrimitive.content

    public fun deserializeInt(): Int = nextValue().jsonPrimitive.int

    public fun deserializeInstant(): Instant = Instant.ofEpochMilli((nextValue().jsonPrimitive.double * 1000).toLong())

    public fun structDeserializer(): JsonDeserializer = JsonDeserializer(nextValue())

    public fun listDeserializers(): List<JsonDeserializer> = nextValue().jsonArray.map(::JsonDeserializer)
}
