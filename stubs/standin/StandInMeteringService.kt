// Stand-in for the AWS Marketplace Metering service, a billing service that can't be had here. It
// serves the client's wire format on 127.0.0.1 and computes each answer from the request. It answers
// unpaid: no customer is subscribed and no product entitled until a test's own call does it.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.*
import java.security.SecureRandom
import java.time.*
import java.util.*
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Serves on [port] (0 = a free one) for [region], selling [productCodes].
 */
class StandInMeteringService(
    port: Int,
    private val region: String,
    private val productCodes: Set<String>,
    private val tokenLifetime: Duration = Duration.ofHours(1),
) : AutoCloseable {
    private class Subscription(val customerIdentifier: String, val productCode: String, val issuedAt: Instant)

    private class Refusal(val code: String, message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val subscriptionsByToken = ConcurrentHashMap<String, Subscription>()
    private val entitledProducts = ConcurrentHashMap.newKeySet<String>()
    private val signingKey = SecretKeySpec(ByteArray(32).also(SecureRandom()::nextBytes), "HmacSHA256")
    private val keyCreatedAt = Instant.now()

    val endpointUrl: String = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/", ::answer)
        server.start()
    }

    /** Returns the customer's registration token. */
    fun subscribe(customerIdentifier: String, productCode: String): String = UUID.randomUUID().toString().also {
        subscriptionsByToken[it] = Subscription(customerIdentifier, productCode, Instant.now())
    }

    fun entitle(productCode: String) {
        entitledProducts += productCode
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val (status, body) = try {
            200 to respond(exchange)
        } catch (e: Refusal) {
            400 to error(e.code, e.message!!)
        } catch (e: Exception) {
            // Missing or malformed fields come back as a 500 InternalServiceErrorException,
            // whereas the real service answers such requests with a 400 client error.
            500 to error("InternalServiceErrorException", "cannot read the request: $e")
        }
        val bytes = body.toString().encodeToByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(code: String, message: String) = JsonObject(mapOf("__type" to JsonPrimitive(code), "message" to JsonPrimitive(message)))

    private fun refuse(code: String, message: String): Nothing = throw Refusal(code, message)

    private fun respond(exchange: HttpExchange): JsonObject {
        // Only the region in the Credential scope is read and the signature is never verified,
        // whereas the real service rejects badly signed requests.
        val signedRegion = exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Credential=")?.split('/')?.getOrNull(2)
        if (signedRegion != region) refuse("InvalidEndpointRegionException", "the request is signed for $signedRegion, not $region")
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val operation = exchange.requestHeaders.getFirst("X-Amz-Target")?.substringAfter('.')
        if (operation == "ResolveCustomer") return resolveCustomer(request.string("RegistrationToken"))
        val productCode = request.string("ProductCode")
        if (productCode !in productCodes) refuse("InvalidProductCodeException", "unknown product code $productCode")
        return when (operation) {
            "MeterUsage" -> buildJsonObject {
                put("MeteringRecordId", recordId(productCode, request, "UsageDimension", "UsageQuantity", "Timestamp"))
            }
            "BatchMeterUsage" -> batchMeterUsage(productCode, request["UsageRecords"]!!.jsonArray)
            "RegisterUsage" -> registerUsage(productCode, request)
            else -> refuse("UnknownOperationException", "unknown operation $operation")
        }
    }

    private fun JsonObject.string(name: String) = getValue(name).jsonPrimitive.content

    private fun recordId(productCode: String, record: JsonObject, vararg names: String) =
        UUID.nameUUIDFromBytes(names.joinToString("|", "$productCode|") { record.string(it) }.encodeToByteArray()).toString()

    private fun batchMeterUsage(productCode: String, records: JsonArray): JsonObject {
        if (records.any { it.jsonObject.string("CustomerIdentifier").isBlank() }) {
            refuse("InvalidCustomerIdentifierException", "a usage record has a blank CustomerIdentifier")
        }
        // Never reports DuplicateRecord or unprocessed records, both of which the real
        // BatchMeterUsage can return.
        return buildJsonObject {
            putJsonArray("Results") {
                for (record in records.map { it.jsonObject }) addJsonObject {
                    put("UsageRecord", record)
                    val customer = record.string("CustomerIdentifier")
                    if (subscriptionsByToken.values.any { it.customerIdentifier == customer && it.productCode == productCode }) {
                        put("MeteringRecordId", recordId(productCode, record, "CustomerIdentifier", "Dimension", "Quantity", "Timestamp"))
                        put("Status", "Success")
                    } else {
                        put("Status", "CustomerNotSubscribed")
                    }
                }
            }
        }
    }

    private fun registerUsage(productCode: String, request: JsonObject): JsonObject {
        if (request.string("PublicKeyVersion") != "1") refuse("InvalidPublicKeyVersionException", "public key version must be 1")
        if (productCode !in entitledProducts) refuse("CustomerNotEntitledException", "the customer is not entitled to $productCode")
        val nonce = request["Nonce"]?.jsonPrimitive?.content.orEmpty()
        // An HMAC over product and nonce, base64url-encoded, whereas the real RegisterUsage
        // returns a signed JWT.
        val signature = Mac.getInstance("HmacSHA256").apply { init(signingKey) }.doFinal("$productCode|$nonce".encodeToByteArray())
        return buildJsonObject {
            put("Signature", Base64.getUrlEncoder().withoutPadding().encodeToString(signature))
            put("PublicKeyRotationTimestamp", keyCreatedAt.epochSecond)
        }
    }

    private fun resolveCustomer(token: String): JsonObject {
        val subscription = subscriptionsByToken[token] ?: refuse("InvalidTokenException", "the registration token was not issued here")
        if (!Instant.now().isBefore(subscription.issuedAt + tokenLifetime)) refuse("ExpiredTokenException", "the registration token has expired")
        return buildJsonObject {
            put("CustomerIdentifier", subscription.customerIdentifier)
            put("ProductCode", subscription.productCode)
        }
    }
}
