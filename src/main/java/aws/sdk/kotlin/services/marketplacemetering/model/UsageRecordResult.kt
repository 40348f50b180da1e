/*
 * Pairs one batch record's outcome, status and metering record id, with the UsageRecord it refers
 * to. All three fields are nullable and are set only when the matching key appears in that
 * result's JSON.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The outcome of one UsageRecord.
 */
public class UsageRecordResult private constructor(builder: Builder) {
    public val meteringRecordId: kotlin.String? = builder.meteringRecordId
    public val status: kotlin.String? = builder.status
    public val usageRecord: UsageRecord? = builder.usageRecord

    @SdkDsl
    public class Builder {
        public var meteringRecordId: kotlin.String? = null
        public var status: kotlin.String? = null
        public var usageRecord: UsageRecord? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UsageRecordResult = UsageRecordResult(this)
    }
}
