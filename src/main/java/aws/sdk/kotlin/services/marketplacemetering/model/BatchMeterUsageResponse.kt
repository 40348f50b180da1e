/*
 * Holds the nullable per-record results of a batch call; the response deserializer builds it
 * through the Builder and assigns results only when the JSON has a Results key.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchMeterUsageResponse private constructor(builder: Builder) {
    public val results: List<UsageRecordResult>? = builder.results

    @SdkDsl
    public class Builder {
        public var results: List<UsageRecordResult>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchMeterUsageResponse = BatchMeterUsageResponse(this)
    }
}
