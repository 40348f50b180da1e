/*
 * Wraps the single optional registration token sent when resolving a customer, and the token is
 * read-only once built. An instance comes from the companion invoke or from copy, and both run a
 * block on a Builder before build passes it to the private constructor.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResolveCustomerRequest private constructor(builder: Builder) {
    /**
     * Registration token submitted by the buyer, resolved to obtain a CustomerIdentifier &amp; Product Code.
     */
    public val registrationToken: kotlin.String? = builder.registrationToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResolveCustomerRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResolveCustomerRequest(")
        append("registrationToken=$registrationToken")
        append(")")
    }

    /**
     * With one field, the hash is simply the token's hash, or 0 when it is null, which matches
     * equals, since that also compares only the token.
     */
    override fun hashCode(): Int = registrationToken?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResolveCustomerRequest

        if (registrationToken != other.registrationToken) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): ResolveCustomerRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var registrationToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResolveCustomerRequest) : this() {
            this.registrationToken = x.registrationToken
        }

        @PublishedApi
        internal fun build(): ResolveCustomerRequest = ResolveCustomerRequest(this)

        // Hands back the same builder untouched; no check on the token happens here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
