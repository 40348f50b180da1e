/*
 * Serves both as an input record in a batch request and as the copy echoed inside each
 * UsageRecordResult. The companion invoke lets callers write UsageRecord { ... }, as the example
 * does for each customer. Its four fields go to and from JSON through shared descriptors, so both
 * directions use the same names.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A quantity of usage of a product's dimension by a customer at a time.
 */
public class UsageRecord private constructor(builder: Builder) {
    public val customerIdentifier: kotlin.String? = builder.customerIdentifier
    public val dimension: kotlin.String? = builder.dimension
    public val quantity: kotlin.Int? = builder.quantity
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp

    public companion object {
        /**
         * Runs the block on a new Builder and builds at once, so any field the block does not set
         * stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): UsageRecord = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var customerIdentifier: kotlin.String? = null
        public var dimension: kotlin.String? = null
        public var quantity: kotlin.Int? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UsageRecord = UsageRecord(this)
    }
}
