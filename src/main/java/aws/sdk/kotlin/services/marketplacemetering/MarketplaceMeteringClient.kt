/*
 * Declares the public client contract and its immutable configuration. A caller writes
 * MarketplaceMeteringClient { ... }: the companion invoke runs the block on a fresh Builder,
 * build() checks the required values and fills defaults, and the resulting Config is handed to
 * DefaultMarketplaceMeteringClient. toBuilder goes the other way, so a derived configuration can
 * start from an existing one.
 */
package aws.sdk.kotlin.services.marketplacemetering

import aws.sdk.kotlin.services.marketplacemetering.auth.DefaultMarketplaceMeteringAuthSchemeProvider
import aws.sdk.kotlin.services.marketplacemetering.auth.MarketplaceMeteringAuthSchemeProvider
import aws.sdk.kotlin.services.marketplacemetering.endpoints.DefaultMarketplaceMeteringEndpointProvider
import aws.sdk.kotlin.services.marketplacemetering.endpoints.MarketplaceMeteringEndpointProvider
import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider

public interface MarketplaceMeteringClient {
    public val config: Config

    public companion object {
        /**
         * Building the Config throws IllegalArgumentException, before any client exists, if region
         * or credentialsProvider was left unset.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): MarketplaceMeteringClient =
            DefaultMarketplaceMeteringClient(Config.Builder().apply(block).build())
    }

    public class Config private constructor(builder: Builder) {
        public val region: String = requireNotNull(builder.region) { "region is a required configuration property" }
        public val credentialsProvider: CredentialsProvider =
            requireNotNull(builder.credentialsProvider) { "credentialsProvider is a required configuration property" }
        /**
         * A null endpointUrl leaves the choice of URL entirely to the endpoint provider.
         */
        public val endpointUrl: String? = builder.endpointUrl
        /**
         * Null in the builder means the default provider, created fresh for each Config.
         */
        public val authSchemeProvider: MarketplaceMeteringAuthSchemeProvider =
            builder.authSchemeProvider ?: DefaultMarketplaceMeteringAuthSchemeProvider()
        public val endpointProvider: MarketplaceMeteringEndpointProvider =
            builder.endpointProvider ?: DefaultMarketplaceMeteringEndpointProvider()

        /**
         * Copies resolved values, so defaults chosen at build time come back as explicit settings
         * and the same provider instances are shared with this Config.
         */
        public fun toBuilder(): Builder = Builder().apply {
            region = this@Config.region
            credentialsProvider = this@Config.credentialsProvider
            endpointUrl = this@Config.endpointUrl
            authSchemeProvider = this@Config.authSchemeProvider
            endpointProvider = this@Config.endpointProvider
        }

        @SdkDsl
        public class Builder {
            public var region: String? = null
            public var credentialsProvider: CredentialsProvider? = null
            public var endpointUrl: String? = null
            public var authSchemeProvider: MarketplaceMeteringAuthSchemeProvider? = null
            public var endpointProvider: MarketplaceMeteringEndpointProvider? = null

            /**
             * Each call creates a new Config from the builder's current values, so one builder can
             * produce several configs.
             */
            public fun build(): Config = Config(this)
        }
    }

    public suspend fun batchMeterUsage(input: BatchMeterUsageRequest): BatchMeterUsageResponse

    public suspend fun meterUsage(input: MeterUsageRequest): MeterUsageResponse

    public suspend fun registerUsage(input: RegisterUsageRequest): RegisterUsageResponse

    public suspend fun resolveCustomer(input: ResolveCustomerRequest): ResolveCustomerResponse
}
