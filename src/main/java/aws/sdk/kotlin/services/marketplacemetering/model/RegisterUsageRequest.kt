/*
 * Holds the three optional inputs of a usage registration call as read-only values copied from a
 * Builder at construction. Callers create one with the companion invoke, or derive one with copy,
 * which starts from the current values and lets the block overwrite any of them. No field is
 * checked, so all three may stay null.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RegisterUsageRequest private constructor(builder: Builder) {
    /**
     * (Optional) To scope down the registration to a specific running software, specify the nonce field.
     */
    public val nonce: kotlin.String? = builder.nonce

    /**
     * Product code is used to uniquely identify a product in AWS Marketplace.
     */
    public val productCode: kotlin.String? = builder.productCode

    /**
     * Public Key Version provided by AWS Marketplace
     */
    public val publicKeyVersion: kotlin.Int? = builder.publicKeyVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RegisterUsageRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RegisterUsageRequest(")
        append("nonce=$nonce,")
        append("productCode=$productCode,")
        append("publicKeyVersion=$publicKeyVersion")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the multiplier 31, counting null as 0; for
        // example, with only publicKeyVersion = 2 set, the result is 31*(31*0+0)+2 = 2.
        var result = nonce?.hashCode() ?: 0
        result = 31 * result + (productCode?.hashCode() ?: 0)
        result = 31 * result + (publicKeyVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class before the field-by-field comparison, and that
        // comparison treats two nulls as equal.
        if (other == null || this::class != other::class) return false

        other as RegisterUsageRequest

        if (nonce != other.nonce) return false
        if (productCode != other.productCode) return false
        if (publicKeyVersion != other.publicKeyVersion) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): RegisterUsageRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nonce: kotlin.String? = null

        public var productCode: kotlin.String? = null

        public var publicKeyVersion: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RegisterUsageRequest) : this() {
            this.nonce = x.nonce
            this.productCode = x.productCode
            this.publicKeyVersion = x.publicKeyVersion
        }

        @PublishedApi
        internal fun build(): RegisterUsageRequest = RegisterUsageRequest(this)

        // Returns the builder unchanged, so no field is filled in or adjusted before use.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
