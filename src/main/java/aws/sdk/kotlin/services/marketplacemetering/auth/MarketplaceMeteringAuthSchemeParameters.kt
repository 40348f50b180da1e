/*
 * Holds the inputs for auth scheme resolution, which here is only the operation name. Instances
 * are made through a mutable Builder, reached via the companion invoke, toBuilder or copy, and are
 * read-only once built.
 */
package aws.sdk.kotlin.services.marketplacemetering.auth

import kotlin.PublishedApi

public class MarketplaceMeteringAuthSchemeParameters private constructor(builder: Builder) {
    /**
     * Construction throws IllegalArgumentException if the builder's operationName was never set,
     * so a built instance always has a non-null name.
     */
    public val operationName: String = requireNotNull(builder.operationName) { "operationName is a required auth scheme parameter" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): MarketplaceMeteringAuthSchemeParameters = Builder().apply(block).build()
    }

    public fun toBuilder(): Builder = Builder().apply {
        operationName = this@MarketplaceMeteringAuthSchemeParameters.operationName
    }

    public class Builder {
        public var operationName: String? = null

        /**
         * PublishedApi lets the public inline invoke call this internal build from code outside
         * the module.
         */
        @PublishedApi
        internal fun build(): MarketplaceMeteringAuthSchemeParameters = MarketplaceMeteringAuthSchemeParameters(this)
    }

    override fun toString(): String = buildString {
        append("MarketplaceMeteringAuthSchemeParameters(")
        append("operationName=$operationName")
        append(')')
    }

    /**
     * Equality and hashCode both depend only on operationName, so two instances with the same name
     * count as equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketplaceMeteringAuthSchemeParameters) return false

        if (operationName != other.operationName) return false

        return true
    }

    override fun hashCode(): Int = operationName.hashCode()

    /**
     * The fresh builder is seeded with the current name before block runs, so an empty block gives
     * an instance equal to this one.
     */
    public fun copy(block: Builder.() -> Unit = {}): MarketplaceMeteringAuthSchemeParameters {
        val builder = Builder()
        builder.operationName = this.operationName
        return builder.apply(block).build()
    }
}
