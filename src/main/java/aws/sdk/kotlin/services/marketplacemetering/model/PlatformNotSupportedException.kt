/*
 * Defines an immutable error value that a caller builds through a DSL block, carrying only an
 * optional message that is passed up to MarketplaceMeteringException. The companion invoke and
 * copy both run a block on a Builder and then call build, which hands the builder to the private
 * constructor. copy first seeds the builder from the existing instance. Equality, hashing and the
 * string form all rest on the message alone.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * AWS Marketplace does not support metering usage from the underlying platform.
 */
public class PlatformNotSupportedException private constructor(builder: Builder) :
    MarketplaceMeteringException(builder.message) {
    init {
        // Marks every instance as a client-side error in the error metadata at construction, so
        // code reading ErrorType sees Client whichever builder path created it.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PlatformNotSupportedException =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PlatformNotSupportedException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PlatformNotSupportedException

        if (message != other.message) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): PlatformNotSupportedException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PlatformNotSupportedException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): PlatformNotSupportedException = PlatformNotSupportedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
