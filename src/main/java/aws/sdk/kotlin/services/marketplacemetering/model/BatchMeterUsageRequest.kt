/*
 * Carries the input of a batch metering call: one product code and a list of usage records, both
 * nullable. Instances come only from the Builder, whose internal constructor and build are
 * @PublishedApi so public inline SDK code can call them.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchMeterUsageRequest private constructor(builder: Builder) {
    public val productCode: kotlin.String? = builder.productCode
    public val usageRecords: List<UsageRecord>? = builder.usageRecords

    @SdkDsl
    public class Builder {
        public var productCode: kotlin.String? = null
        public var usageRecords: List<UsageRecord>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchMeterUsageRequest = BatchMeterUsageRequest(this)
    }
}
