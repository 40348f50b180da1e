/*
 * Runs each of the four metering operations end to end against one StandInMeteringService. The
 * service listens on a free loopback port, serves us-east-1 and sells prod-a and prod-b.
 * ClientTest shares that service, together with the client() builder and the `code` reader. The
 * service is never closed, so the subscriptions and entitlements a test adds stay in place for the
 * tests that run after it.
 */
package aws.sdk.kotlin.services.marketplacemetering

import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.StaticCredentialsProvider
import aws.smithy.kotlin.runtime.collections.get
import kotlinx.coroutines.runBlocking
import standin.StandInMeteringService
import java.time.Duration
import java.time.Instant
import kotlin.test.*

internal val service = StandInMeteringService(0, "us-east-1", setOf("prod-a", "prod-b"))

/**
 * Signs for us-east-1, the region the shared service checks; ClientTest passes its own server's
 * URL instead.
 */
internal fun client(url: String = service.endpointUrl) = MarketplaceMeteringClient {
    region = "us-east-1"
    endpointUrl = url
    credentialsProvider = StaticCredentialsProvider(Credentials("AKIDTEST", "test-secret"))
}

/**
 * Uses get, which throws IllegalStateException when the error carries no code instead of yielding
 * null.
 */
internal val MarketplaceMeteringException.code get() = sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode]

class OperationsTest {
    private val client = client()
    private val hour = Instant.parse("2026-12-17T10:00:00Z")

    private suspend fun meter(product: String, quantity: Int) =
        client.meterUsage { productCode = product; timestamp = hour; usageDimension = "users"; usageQuantity = quantity }.meteringRecordId

    @Test
    fun meterUsageGivesOneIdPerRecord(): Unit = runBlocking {
        // The service hashes product, dimension, quantity and timestamp into the ID, so quantity 3
        // twice gives equal IDs, while 3 against 4 does not.
        assertEquals(meter("prod-a", 3), meter("prod-a", 3))
        assertNotEquals(meter("prod-a", 3), meter("prod-a", 4))
        assertFailsWith<InvalidProductCodeException> { meter("prod-x", 3) }
    }

    @Test
    fun batchMeterUsageGivesAResultPerRecord(): Unit = runBlocking {
        // The returned token is dropped, because batch metering matches subscribers by customer
        // and product only.
        service.subscribe("customer-1", "prod-b")
        suspend fun batch(vararg customers: String) = client.batchMeterUsage {
            productCode = "prod-b"
            usageRecords = customers.map { UsageRecord { customerIdentifier = it; dimension = "users"; quantity = 7; timestamp = hour } }
        }.results!!
        val results = batch("customer-1", "customer-2")
        // Results follow request order: customer-1 is subscribed to prod-b, and customer-2 never
        // is.
        assertEquals(listOf("Success", "CustomerNotSubscribed"), results.map { it.status })
        assertNotNull(results[0].meteringRecordId)
        assertNull(results[1].meteringRecordId)
        // An unsubscribed record is still echoed back with its fields intact.
        val record = results[1].usageRecord!!
        assertEquals(listOf<Any?>("customer-2", "users", 7, hour), listOf(record.customerIdentifier, record.dimension, record.quantity, record.timestamp))
        // One blank identifier, here a single space, rejects the whole batch even though
        // customer-1 is valid.
        assertFailsWith<InvalidCustomerIdentifierException> { batch("customer-1", " ") }
    }

    @Test
    fun registerUsageSignsOnlyForAnEntitledProduct(): Unit = runBlocking {
        service.entitle("prod-b")
        suspend fun register(product: String, version: Int = 1) =
            client.registerUsage { productCode = product; publicKeyVersion = version; nonce = "copy-1" }
        val response = register("prod-b")
        assertNotNull(response.publicKeyRotationTimestamp)
        assertNotNull(response.signature)
        assertEquals("CustomerNotEntitledException", assertFailsWith<MarketplaceMeteringException> { register("prod-a") }.code)
        // The service checks the key version before entitlement, so version 2 is refused for
        // prod-b.
        assertFailsWith<InvalidPublicKeyVersionException> { register("prod-b", version = 2) }
    }

    @Test
    fun resolveCustomerAnswersIssuedTokensOnly(): Unit = runBlocking {
        val resolved = client.resolveCustomer { registrationToken = service.subscribe("customer-3", "prod-a") }
        assertEquals("customer-3" to "prod-a", resolved.customerIdentifier to resolved.productCode)
        val never = assertFailsWith<MarketplaceMeteringException> { client.resolveCustomer { registrationToken = "never-issued" } }
        assertEquals("InvalidTokenException", never.code)
        // Tokens live zero time: the check fails as soon as now is not before issue time plus
        // zero, so the token is expired from the start; use closes this service afterwards.
        StandInMeteringService(0, "us-east-1", setOf("prod-a"), Duration.ZERO).use { expiring ->
            val token = expiring.subscribe("customer-3", "prod-a")
            assertFailsWith<ExpiredTokenException> { client(expiring.endpointUrl).resolveCustomer { registrationToken = token } }
        }
    }
}
