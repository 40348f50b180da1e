/*
 * Holds the customer and product resolved from a registration token; each field is set only when
 * the response JSON has the matching CustomerIdentifier or ProductCode key, otherwise it is null.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResolveCustomerResponse private constructor(builder: Builder) {
    public val customerIdentifier: kotlin.String? = builder.customerIdentifier
    public val productCode: kotlin.String? = builder.productCode

    @SdkDsl
    public class Builder {
        public var customerIdentifier: kotlin.String? = null
        public var productCode: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResolveCustomerResponse = ResolveCustomerResponse(this)
    }
}
