/*
 * Holds the input of a single metering call. The serializer writes its four fields as ProductCode,
 * Timestamp, UsageDimension and UsageQuantity, in that order. Every field is nullable and the
 * builder checks nothing, so an unset field reaches the serializer as null. The example sends
 * product prod-example, dimension users and quantity 3.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MeterUsageRequest private constructor(builder: Builder) {
    public val productCode: kotlin.String? = builder.productCode
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp
    public val usageDimension: kotlin.String? = builder.usageDimension
    public val usageQuantity: kotlin.Int? = builder.usageQuantity

    @SdkDsl
    public class Builder {
        public var productCode: kotlin.String? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var usageDimension: kotlin.String? = null
        public var usageQuantity: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MeterUsageRequest = MeterUsageRequest(this)
    }
}
