/*
 * Exercises MarketplaceMeteringClient's error mapping, configuration copies, endpoint resolution
 * and request signing. It uses two servers: a JDK HttpServer built per test instance, and the
 * shared `service` reached through the client() helper. The JDK server answers every request with
 * the status and body held in `answer`, and records each Authorization header in `authorizations`.
 * Tests set `answer` before their calls and read `authorizations` afterwards, and @AfterTest stops
 * the server so its port is released.
 */
package aws.sdk.kotlin.services.marketplacemetering

import aws.sdk.kotlin.services.marketplacemetering.auth.*
import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import aws.smithy.kotlin.runtime.auth.*
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import kotlin.test.*

class ClientTest {
    // Status-to-body reply for every request to `fake`; the default 200 with an empty JSON object
    // is what lets the signing test's four calls complete.
    private var answer = 200 to "{}"
    private val authorizations = mutableListOf<String>()
    // Port 0 on loopback lets the OS pick a free port, which fakeClient reads back from
    // `fake.address`; backlog 0 asks for the system default.
    private val fake = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            authorizations += exchange.requestHeaders.getFirst("Authorization")
            val body = answer.second.encodeToByteArray()
            // The declared length is the exact byte count, for example 2 for the default `{}`.
            exchange.sendResponseHeaders(answer.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val fakeClient = client("http://127.0.0.1:${fake.address.port}")

    @AfterTest
    fun stop() = fake.stop(0)

    // Uses getOrNull rather than get, so an error whose type the client never set reads as null
    // instead of throwing, as the ThrottlingException case needs.
    private val MarketplaceMeteringException.errorType get() = sdkErrorMetadata.attributes.getOrNull(ServiceErrorMetadata.ErrorType)

    // Uses prod-a, which the shared service sells, so the same call also succeeds against it.
    private suspend fun MarketplaceMeteringClient.meter() =
        meterUsage { productCode = "prod-a"; timestamp = Instant.EPOCH; usageDimension = "users"; usageQuantity = 1 }.meteringRecordId

    @Test
    fun errorCodesReachTheCallerAsTheirOwnTypes(): Unit = runBlocking {
        // Keys are the simple class names, which double as the wire codes; ThrottlingException
        // maps to the base MarketplaceMeteringException, so it must come back as exactly that
        // class.
        val types = listOf(
            ExpiredTokenException::class, InternalServiceErrorException::class, InvalidCustomerIdentifierException::class,
            InvalidEndpointRegionException::class, InvalidProductCodeException::class, InvalidPublicKeyVersionException::class,
            PlatformNotSupportedException::class,
        ).associateBy { it.simpleName!! } + ("ThrottlingException" to MarketplaceMeteringException::class)
        for ((code, type) in types) {
            // The code is sent with a namespace, e.g.
            // com.amazonaws.marketplace#ExpiredTokenException, yet error.code must come back as
            // the bare ExpiredTokenException.
            answer = 400 to """{"__type":"com.amazonaws.marketplace#$code","message":"about $code"}"""
            val error = assertFailsWith<MarketplaceMeteringException> { fakeClient.meter() }
            assertEquals(listOf(type, "about $code", code), listOf(error::class, error.message, error.code))
            // Only the server-fault code maps to Server and the throttling code to no type; every
            // other code is a client fault.
            val errorType = when (code) { "InternalServiceErrorException" -> ErrorType.Server; "ThrottlingException" -> null; else -> ErrorType.Client }
            assertEquals(errorType, error.errorType)
        }
    }

    @Test
    fun withConfigChangesTheCopyOnly(): Unit = runBlocking {
        val original = client()
        val copy = original.withConfig { region = "eu-west-1" }
        assertEquals("eu-west-1" to "us-east-1", copy.config.region to original.config.region)
        // The copy signs for eu-west-1, which the service, serving us-east-1, refuses as a region
        // mismatch.
        assertFailsWith<InvalidEndpointRegionException> { copy.meter() }
        // The original still signs for us-east-1, which shows withConfig left it untouched.
        assertNotNull(original.meter())
        assertEquals("region is a required configuration property",
            assertFailsWith<IllegalArgumentException> { original.withConfig { region = null } }.message)
        assertEquals("credentialsProvider is a required configuration property",
            assertFailsWith<IllegalArgumentException> { MarketplaceMeteringClient { region = "us-east-1" } }.message)
    }

    @Test
    fun endpointIsTheRegionalOneUnlessConfigured(): Unit = runBlocking {
        val provider = client().config.endpointProvider
        // With no configured URL the host is built from the region: eu-west-1 gives
        // metering.marketplace.eu-west-1.amazonaws.com.
        assertEquals("https://metering.marketplace.eu-west-1.amazonaws.com", provider.resolveEndpoint("eu-west-1", null))
        // A configured URL wins over the region and comes back unchanged.
        assertEquals(service.endpointUrl, provider.resolveEndpoint("eu-west-1", service.endpointUrl))
    }

    @Test
    fun everyRequestIsSignedWithTheSchemeTheProviderGives(): Unit = runBlocking {
        val bearer = AuthSchemeId("smithy.api#httpBearerAuth")
        // Bearer is preferred, yet MeterUsage offers only SigV4, so the preference can reorder
        // options but cannot add one.
        val preferringBearer = DefaultMarketplaceMeteringAuthSchemeProvider(authSchemePreference = listOf(bearer, AuthSchemeId.AwsSigV4))
        val params = MarketplaceMeteringAuthSchemeParameters { operationName = "MeterUsage" }
        assertEquals(listOf(AuthSchemeId.AwsSigV4), preferringBearer.resolveAuthScheme(params).map { it.schemeId })
        val asked = mutableListOf<String>()
        // The provider reads this on each call, so reassigning it below changes the scheme for
        // later requests only.
        var scheme = AuthSchemeId.AwsSigV4
        val client = fakeClient.withConfig {
            region = "eu-west-1"
            authSchemeProvider = object : MarketplaceMeteringAuthSchemeProvider {
                override suspend fun resolveAuthScheme(params: MarketplaceMeteringAuthSchemeParameters) =
                    listOf(AuthOption(scheme)).also { asked += params.operationName }
            }
        }
        client.meter()
        client.batchMeterUsage { productCode = "prod-a" }
        client.registerUsage { productCode = "prod-a" }
        client.resolveCustomer { registrationToken = "t" }
        // One resolveAuthScheme call per operation, in call order, each given its operation name.
        assertEquals(listOf("MeterUsage", "BatchMeterUsage", "RegisterUsage", "ResolveCustomer"), asked)
        // An eight-digit date, signing name aws-marketplace, sorted lowercase signed headers and a
        // 64-hex-digit signature.
        val signed = Regex("AWS4-HMAC-SHA256 Credential=AKIDTEST/\\d{8}/eu-west-1/aws-marketplace/aws4_request, " +
            "SignedHeaders=content-type;host;x-amz-date;x-amz-target, Signature=[0-9a-f]{64}")
        // Exactly four headers means one signed request per call; the list is printed on failure.
        assertTrue(authorizations.size == 4 && authorizations.all(signed::matches), "$authorizations")
        scheme = bearer
        // Once the provider offers only bearer, which this client is not configured for, meter()
        // fails with IllegalStateException naming the scheme.
        val refused = assertFailsWith<IllegalStateException> { client.meter() }
        assertEquals("auth scheme $bearer not configured for client", refused.message)
    }
}
