/*
 * Implements the client interface by turning each operation into a signed JSON request. Each
 * public operation serializes its input to bytes and hands execute the operation name plus a
 * deserializer reference. execute then resolves the endpoint, sets the protocol headers, takes the
 * first auth option, resolves credentials for that scheme, signs, sends, and either throws a
 * mapped service exception or decodes the body. The two adapters are built once from the config
 * and shared by all calls.
 */
package aws.sdk.kotlin.services.marketplacemetering

import aws.sdk.kotlin.services.marketplacemetering.auth.*
import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.sdk.kotlin.services.marketplacemetering.serde.*
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.auth.signSigV4
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.sendHttpRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DefaultMarketplaceMeteringClient(override val config: MarketplaceMeteringClient.Config) : MarketplaceMeteringClient {
    private val authSchemeAdapter = MarketplaceMeteringAuthSchemeProviderAdapter(config)
    private val identityProviderConfig = MarketplaceMeteringIdentityProviderConfigAdapter(config)

    override suspend fun batchMeterUsage(input: BatchMeterUsageRequest): BatchMeterUsageResponse =
        execute("BatchMeterUsage", serializeBatchMeterUsageOperationBody(input), ::deserializeBatchMeterUsageOperationBody)

    override suspend fun meterUsage(input: MeterUsageRequest): MeterUsageResponse =
        execute("MeterUsage", serializeMeterUsageOperationBody(input), ::deserializeMeterUsageOperationBody)

    override suspend fun registerUsage(input: RegisterUsageRequest): RegisterUsageResponse =
        execute("RegisterUsage", serializeRegisterUsageOperationBody(input), ::deserializeRegisterUsageOperationBody)

    override suspend fun resolveCustomer(input: ResolveCustomerRequest): ResolveCustomerResponse =
        execute("ResolveCustomer", serializeResolveCustomerOperationBody(input), ::deserializeResolveCustomerOperationBody)

    /**
     * The operation name feeds both the context and the target header, e.g. "MeterUsage" gives
     * X-Amz-Target AWSMPMeteringService.MeterUsage.
     */
    private suspend fun <T> execute(operationName: String, body: ByteArray, deserialize: (ByteArray) -> T): T {
        val context = ExecutionContext()
        context[SdkClientOption.OperationName] = operationName
        // With the default provider a configured endpointUrl is used as is; without one, the host
        // is built from the region.
        val url = config.endpointProvider.resolveEndpoint(config.region, config.endpointUrl)
        val request = HttpRequestBuilder(url, body)
        request.headers["Content-Type"] = "application/x-amz-json-1.1"
        request.headers["X-Amz-Target"] = "AWSMPMeteringService.$operationName"
        val authOption = authSchemeAdapter.resolve(OperationRequest(context, request)).first()
        // The cast throws ClassCastException if the resolved identity is not AWS credentials.
        val credentials = identityProviderConfig.identityProviderForScheme(authOption.schemeId).resolve() as Credentials
        // Signing comes after the body and headers are set because SigV4 signs over them; any
        // change to the request after this line is not covered by the signature.
        signSigV4(request, credentials, "aws-marketplace", config.region)
        val call = sendHttpRequest(request)
        // Any status of 300 or above counts as an error; the thrower returns Nothing, so only
        // responses below 300 reach deserialize.
        if (call.response.status >= 300) throwMarketplaceMeteringError(context, call, call.response.body)
        return deserialize(call.response.body)
    }
}
