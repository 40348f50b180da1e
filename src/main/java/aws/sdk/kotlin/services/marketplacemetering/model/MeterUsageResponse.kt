/*
 * Holds the result of one metering call; meteringRecordId stays null when the response JSON has no
 * MeteringRecordId key.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

public class MeterUsageResponse private constructor(builder: Builder) {
    public val meteringRecordId: kotlin.String? = builder.meteringRecordId

    @SdkDsl
    public class Builder {
        public var meteringRecordId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MeterUsageResponse = MeterUsageResponse(this)
    }
}
