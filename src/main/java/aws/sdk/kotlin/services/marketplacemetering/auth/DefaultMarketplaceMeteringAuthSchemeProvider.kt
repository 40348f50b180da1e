/*
 * Chooses the authentication options for an operation: it uses a per-operation override if one
 * exists, otherwise the service-wide SigV4 default, and can reorder that list by a caller
 * preference.
 */
package aws.sdk.kotlin.services.marketplacemetering.auth

import aws.sdk.kotlin.services.marketplacemetering.endpoints.MarketplaceMeteringEndpointProvider
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.reprioritizeAuthOptions
import aws.smithy.kotlin.runtime.http.auth.sigV4

public class DefaultMarketplaceMeteringAuthSchemeProvider(
    private val endpointProvider: MarketplaceMeteringEndpointProvider? = null,
    private val authSchemePreference: List<AuthSchemeId>? = null,
) : MarketplaceMeteringAuthSchemeProvider {
    private val operationOverrides: Map<String, List<AuthOption>> = mapOf()

    private val serviceDefaults: List<AuthOption> = listOf(
        sigV4()
    )

    override suspend fun resolveAuthScheme(params: MarketplaceMeteringAuthSchemeParameters): List<AuthOption> {
        // The override map is empty, so every operation name falls through to the SigV4 default
        // list.
        val modeledAuthOptions = operationOverrides[params.operationName] ?: serviceDefaults
        // With no preference, the modeled list is returned unchanged; otherwise
        // reprioritizeAuthOptions reorders it using the preferred scheme ids.
        return authSchemePreference?.let { reprioritizeAuthOptions(authSchemePreference, modeledAuthOptions) } ?: modeledAuthOptions
    }
}
