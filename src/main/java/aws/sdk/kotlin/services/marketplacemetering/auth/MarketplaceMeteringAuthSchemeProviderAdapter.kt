/*
 * Connects the runtime request pipeline to the service auth provider. For each outgoing operation,
 * it reads the operation name from the request context, wraps it in auth parameters, and asks the
 * configured provider for the ordered auth options.
 */
package aws.sdk.kotlin.services.marketplacemetering.auth

import aws.sdk.kotlin.services.marketplacemetering.MarketplaceMeteringClient
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.AuthSchemeResolver
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Adapts [MarketplaceMeteringAuthSchemeProvider] to the runtime [AuthSchemeResolver] interface
 */
internal class MarketplaceMeteringAuthSchemeProviderAdapter(
    private val config: MarketplaceMeteringClient.Config,
) : AuthSchemeResolver {
    override suspend fun resolve(request: OperationRequest<HttpRequestBuilder>): List<AuthOption> {
        // per operation parameters needed to resolve the auth scheme
        val params = MarketplaceMeteringAuthSchemeParameters {
            operationName = request.context[SdkClientOption.OperationName]
        }

        // The result comes from whichever provider the client config holds, so swapping that
        // provider changes auth selection for every operation.
        return config.authSchemeProvider.resolveAuthScheme(params)
    }
}
