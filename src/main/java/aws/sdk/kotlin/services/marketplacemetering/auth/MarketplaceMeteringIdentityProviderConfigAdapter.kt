/*
 * Maps an auth scheme id to the identity provider that supplies its credentials, taken from the
 * client config.
 */
package aws.sdk.kotlin.services.marketplacemetering.auth

import aws.sdk.kotlin.services.marketplacemetering.MarketplaceMeteringClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig

internal class MarketplaceMeteringIdentityProviderConfigAdapter(
    private val config: MarketplaceMeteringClient.Config,
) : IdentityProviderConfig {
    /**
     * Only SigV4 is handled and gets the configured credentials provider; any other scheme id
     * throws IllegalStateException, so resolved auth options must name SigV4.
     */
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = when (schemeId) {
        AuthSchemeId.AwsSigV4 -> config.credentialsProvider
        else -> throw IllegalStateException("auth scheme $schemeId not configured for client")
    }
}
