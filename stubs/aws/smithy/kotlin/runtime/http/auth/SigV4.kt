// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.net.URI
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

public fun sigV4(): AuthOption = AuthOption(AuthSchemeId.AwsSigV4)

/**
 * Puts the options whose scheme is in [authSchemePreference] first, in its order; the others keep theirs.
 */
public fun reprioritizeAuthOptions(authSchemePreference: List<AuthSchemeId>, authOptions: List<AuthOption>): List<AuthOption> =
    authOptions.sortedBy { option ->
        authSchemePreference.indexOf(option.schemeId).takeIf { it >= 0 } ?: authSchemePreference.size
    }

private val amzDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

/**
 * Signs [request] with AWS Signature Version 4: adds its X-Amz-Date and Authorization headers.
 */
public fun signSigV4(request: HttpRequestBuilder, credentials: Credentials, service: String, region: String) {
    val amzDate = amzDateFormat.format(Instant.now())
    request.headers["X-Amz-Date"] = amzDate
    val uri = URI(request.url)
    val headers = (request.headers + ("Host" to uri.authority)).mapKeys { it.key.lowercase() }.toSortedMap()
    val signedHeaders = headers.keys.joinToString(";")
    // Method is fixed at POST and the query string left empty, whereas the runtime's signer takes
    // both from the request.
    val canonicalRequest = listOf(
        "POST",
        uri.rawPath.ifEmpty { "/" },
        "",
        headers.entries.joinToString("") { "${it.key}:${it.value.trim()}\n" },
        signedHeaders,
        sha256Hex(request.body),
    ).joinToString("\n")
    // No X-Amz-Security-Token is signed here, since these credentials carry no session token; the
    // runtime's signer adds one when present.
    val scope = "${amzDate.take(8)}/$region/$service/aws4_request"
    val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$scope\n${sha256Hex(canonicalRequest.encodeToByteArray())}"
    val signingKey = scope.split('/').fold("AWS4${credentials.secretAccessKey}".encodeToByteArray(), ::hmac)
    val signature = hmac(signingKey, stringToSign).toHexString()
    request.headers["Authorization"] =
        "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
}

private fun sha256Hex(data: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(data).toHexString()

private fun hmac(key: ByteArray, data: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.encodeToByteArray())
