package aws.sdk.kotlin.services.marketplacemetering

import aws.sdk.kotlin.services.marketplacemetering.model.BatchMeterUsageRequest
import aws.sdk.kotlin.services.marketplacemetering.model.BatchMeterUsageResponse
import aws.sdk.kotlin.services.marketplacemetering.model.MeterUsageRequest
import aws.sdk.kotlin.services.marketplacemetering.model.MeterUsageResponse
import aws.sdk.kotlin.services.marketplacemetering.model.RegisterUsageRequest
import aws.sdk.kotlin.services.marketplacemetering.model.RegisterUsageResponse
import aws.sdk.kotlin.services.marketplacemetering.model.ResolveCustomerRequest
import aws.sdk.kotlin.services.marketplacemetering.model.ResolveCustomerResponse

/**
 * Compile-time constant, so callers compiled against it embed this value and keep it until they
 * are rebuilt.
 */
public const val ServiceId: kotlin.String = "Marketplace Metering"

/**
 * Version of this SDK build. Like the other constants here, it is inlined into dependent code at
 * compile time.
 */
public const val SdkVersion: kotlin.String = "1.5.18"

/**
 * Revision of the service API that the request and response models follow. It is separate from the
 * SDK version above.
 */
public const val ServiceApiVersion: kotlin.String = "2016-01-14"

/**
 * Creates a new client from a copy of this client's config, modified by [block].
 */
public fun MarketplaceMeteringClient.withConfig(block: MarketplaceMeteringClient.Config.Builder.() -> Unit): MarketplaceMeteringClient = DefaultMarketplaceMeteringClient(config.toBuilder().apply(block).build())

/**
 * Builds a [BatchMeterUsageRequest] with [block] and sends it.
 * @see [BatchMeterUsageRequest]
 * @see [BatchMeterUsageResponse]
 */
public suspend inline fun MarketplaceMeteringClient.batchMeterUsage(block: BatchMeterUsageRequest.Builder.() -> kotlin.Unit): BatchMeterUsageResponse = batchMeterUsage(BatchMeterUsageRequest.Builder().apply(block).build())

/**
 * Builds a [MeterUsageRequest] with [block] and sends it.
 * @see [MeterUsageRequest]
 * @see [MeterUsageResponse]
 */
public suspend inline fun MarketplaceMeteringClient.meterUsage(block: MeterUsageRequest.Builder.() -> kotlin.Unit): MeterUsageResponse = meterUsage(MeterUsageRequest.Builder().apply(block).build())

/**
 * Builds a [RegisterUsageRequest] with [block] and sends it.
 * @see [RegisterUsageRequest]
 * @see [RegisterUsageResponse]
 */
public suspend inline fun MarketplaceMeteringClient.registerUsage(block: RegisterUsageRequest.Builder.() -> kotlin.Unit): RegisterUsageResponse = registerUsage(RegisterUsageRequest.Builder().apply(block).build())

/**
 * Builds a [ResolveCustomerRequest] with [block] and sends it.
 * @see [ResolveCustomerRequest]
 * @see [ResolveCustomerResponse]
 */
public suspend inline fun MarketplaceMeteringClient.resolveCustomer(block: ResolveCustomerRequest.Builder.() -> kotlin.Unit): ResolveCustomerResponse = resolveCustomer(ResolveCustomerRequest.Builder().apply(block).build())
