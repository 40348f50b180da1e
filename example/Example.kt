// The example: starts the stand-in metering service, points a client at it and calls each operation.
import aws.sdk.kotlin.services.marketplacemetering.*
import aws.sdk.kotlin.services.marketplacemetering.model.UsageRecord
import aws.smithy.kotlin.runtime.auth.awscredentials.*
import kotlinx.coroutines.runBlocking
import standin.StandInMeteringService
import java.time.Instant

/**
 * Calls each of the four client operations against a locally started service inside a blocking
 * coroutine scope and prints every outcome. The service is opened with use, so it is closed when
 * the block ends, including when a call throws. One client, built with a fixed region, static
 * credentials and the service's endpointUrl, and one timestamp are shared by all calls. Only
 * registerUsage and resolveCustomer failures are caught and printed; a meterUsage or
 * batchMeterUsage failure ends main.
 */
fun main(): Unit = runBlocking {
    StandInMeteringService(0, "us-east-1", setOf("prod-example")).use { service ->
        val client = MarketplaceMeteringClient {
            region = "us-east-1"
            // Overrides the default endpoint provider's regional host, so every request goes to
            // the local service.
            endpointUrl = service.endpointUrl
            credentialsProvider = StaticCredentialsProvider(Credentials("AKIDEXAMPLE", "example-secret-key"))
        }
        val hour = Instant.parse("2026-12-17T10:00:00Z")
        for ((dimension, quantity) in listOf("users" to 3, "storage-gb" to 40)) {
            val response = client.meterUsage { productCode = "prod-example"; timestamp = hour; usageDimension = dimension; usageQuantity = quantity }
            println("meterUsage $dimension=$quantity: ${response.meteringRecordId}")
        }
        client.batchMeterUsage {
            productCode = "prod-example"
            usageRecords = listOf("customer-a", "customer-b").map { UsageRecord { customerIdentifier = it; dimension = "users"; quantity = 5; timestamp = hour } }
        }.results?.forEach { println("batchMeterUsage ${it.usageRecord?.customerIdentifier}: ${it.status}") }
        val refused = { e: Throwable -> "refused, ${e::class.simpleName}: ${e.message}" }
        for (product in listOf("prod-example", "prod-unknown")) {
            // runCatching keeps an error for one product from skipping the next one; fold prints
            // the signature or the refused text.
            val answer = runCatching { client.registerUsage { productCode = product; publicKeyVersion = 1 } }
            println("registerUsage $product: " + answer.fold({ "Signature ${it.signature}" }, refused))
        }
        for (token in listOf("token-a", "token-b")) {
            val answer = runCatching { client.resolveCustomer { registrationToken = token } }
            println("resolveCustomer $token: " + answer.fold({ "${it.customerIdentifier} ${it.productCode}" }, refused))
        }
    }
}
