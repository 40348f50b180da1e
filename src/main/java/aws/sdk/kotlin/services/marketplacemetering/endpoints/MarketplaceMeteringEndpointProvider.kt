/*
 * Maps a region and an optional override to the service URL; the default returns the override when
 * it is non-null, otherwise a host name with the region inserted.
 */
package aws.sdk.kotlin.services.marketplacemetering.endpoints

public fun interface MarketplaceMeteringEndpointProvider {
    public suspend fun resolveEndpoint(region: String, endpointUrl: String?): String
}

public class DefaultMarketplaceMeteringEndpointProvider : MarketplaceMeteringEndpointProvider {
    override suspend fun resolveEndpoint(region: String, endpointUrl: String?): String =
        endpointUrl ?: "https://metering.marketplace.$region.amazonaws.com"
}
