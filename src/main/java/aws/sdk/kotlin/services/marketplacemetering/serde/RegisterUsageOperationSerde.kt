/*
 * Serializes a RegisterUsageRequest to JSON with the keys Nonce, ProductCode and PublicKeyVersion.
 * It reads the response into PublicKeyRotationTimestamp, as an Instant, and Signature, as a
 * string. Unknown response keys are skipped, and any absent key leaves its field null. The example
 * sends publicKeyVersion 1 with no nonce, so Nonce receives a null value.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeRegisterUsageOperationBody(input: RegisterUsageRequest): ByteArray = JsonSerializer().apply {
    field(SdkFieldDescriptor(SerialKind.String, JsonSerialName("Nonce")), input.nonce)
    field(SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProductCode")), input.productCode)
    field(SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PublicKeyVersion")), input.publicKeyVersion)
}.toByteArray()

/**
 * Descriptors are local and rebuilt per call; the loop ends when findNextFieldIndex returns null
 * at the end of the object.
 */
internal fun deserializeRegisterUsageOperationBody(payload: ByteArray): RegisterUsageResponse {
    val builder = RegisterUsageResponse.Builder()
    val publicKeyRotationTimestampDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("PublicKeyRotationTimestamp"))
    val signatureDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Signature"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(publicKeyRotationTimestampDescriptor)
        field(signatureDescriptor)
    }
    JsonDeserializer(payload).deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The rotation timestamp is decoded with deserializeInstant, unlike Signature,
                // which stays a plain string.
                publicKeyRotationTimestampDescriptor.index -> builder.publicKeyRotationTimestamp = deserializeInstant()
                signatureDescriptor.index -> builder.signature = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
