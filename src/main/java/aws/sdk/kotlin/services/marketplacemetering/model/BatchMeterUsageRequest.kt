package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchMeterUsageRequest private constructor(builder: Builder) {
    public val productCode: kotlin.String? = builder.productCode
    public val usageRecords: List<UsageRecord>? = builder.usageRecords

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchMeterUsageRequest = Builder().apply(block).build()
    }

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
