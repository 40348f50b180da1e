package aws.sdk.kotlin.services.marketplacemetering.auth

import aws.smithy.kotlin.runtime.auth.AuthSchemeProvider

/**
 * A self-contained provider of authentication traits for individual operations.
 */
public interface MarketplaceMeteringAuthSchemeProvider : AuthSchemeProvider<MarketplaceMeteringAuthSchemeParameters>
