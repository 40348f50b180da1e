package aws.sdk.kotlin.services.marketplacemetering.endpoints

/**
 * Resolves the URL that a request is sent to.
 */
public fun interface MarketplaceMeteringEndpointProvider {
    public suspend fun resolveEndpoint(region: String, endpointUrl: String?): String
}

/**
 * The configured endpoint URL when one is set, else the service's endpoint in the region.
 */
public class DefaultMarketplaceMeteringEndpointProvider : MarketplaceMeteringEndpointProvider {
    override suspend fun resolveEndpoint(region: String, endpointUrl: String?): String =
        endpointUrl ?: "https://metering.marketplace.$region.amazonaws.com"
}
