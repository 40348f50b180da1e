/*
 * Carries the result of a usage registration: an optional key rotation time and an optional JWT
 * signature, both fixed when the private constructor reads them from a Builder. New values come
 * from the companion invoke, and variations come from copy, which preloads the builder with this
 * instance's fields before the block runs.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RegisterUsageResponse private constructor(builder: Builder) {
    /**
     * (Optional) Public key rotation timestamp
     */
    public val publicKeyRotationTimestamp: aws.smithy.kotlin.runtime.time.Instant? =
        builder.publicKeyRotationTimestamp

    /**
     * JWT Token
     */
    public val signature: kotlin.String? = builder.signature

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RegisterUsageResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RegisterUsageResponse(")
        append("publicKeyRotationTimestamp=$publicKeyRotationTimestamp,")
        append("signature=$signature")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashes the timestamp first, then folds in the signature as 31*result plus its hash, with
        // null contributing 0; two empty responses therefore both hash to 0 and also compare
        // equal.
        var result = publicKeyRotationTimestamp?.hashCode() ?: 0
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RegisterUsageResponse

        if (publicKeyRotationTimestamp != other.publicKeyRotationTimestamp) return false
        if (signature != other.signature) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): RegisterUsageResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var publicKeyRotationTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        public var signature: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Copying both fields here is what lets copy change one value while keeping the other.
        @PublishedApi
        internal constructor(x: RegisterUsageResponse) : this() {
            this.publicKeyRotationTimestamp = x.publicKeyRotationTimestamp
            this.signature = x.signature
        }

        @PublishedApi
        internal fun build(): RegisterUsageResponse = RegisterUsageResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
