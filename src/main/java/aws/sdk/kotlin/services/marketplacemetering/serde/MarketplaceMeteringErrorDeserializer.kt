/*
 * Turns a failed response body into a thrown exception in two passes. The first pass reads only
 * __type and message. The code then picks an exception-specific deserializer, which parses the
 * same payload again to build the exception. An unknown or absent code falls back to the base
 * MarketplaceMeteringException carrying the message. Either way the code goes into the error
 * metadata before the throw, and execute calls this only for statuses of 300 and above.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.MarketplaceMeteringException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

/**
 * Throws the exception that the error code in the body names; the code may carry a `prefix#`.
 */
internal fun throwMarketplaceMeteringError(context: ExecutionContext, call: HttpCall, payload: ByteArray): Nothing {
    // If the body has no __type, no branch of the when below matches and the base exception is
    // thrown.
    var code = ""
    var message: String? = null
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(typeDescriptor)
        field(messageDescriptor)
    }
    JsonDeserializer(payload).deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Keeps the text after the last '#', e.g.
                // "aws.example#InvalidProductCodeException" gives "InvalidProductCodeException";
                // without a '#', substringAfterLast returns the whole string.
                typeDescriptor.index -> code = deserializeString().substringAfterLast('#')
                messageDescriptor.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Matching is exact and case-sensitive; a code that differs in any character falls to else.
    val deserializer = when (code) {
        "ExpiredTokenException" -> ExpiredTokenExceptionDeserializer()
        "InternalServiceErrorException" -> InternalServiceErrorExceptionDeserializer()
        "InvalidCustomerIdentifierException" -> InvalidCustomerIdentifierExceptionDeserializer()
        "InvalidEndpointRegionException" -> InvalidEndpointRegionExceptionDeserializer()
        "InvalidProductCodeException" -> InvalidProductCodeExceptionDeserializer()
        "InvalidPublicKeyVersionException" -> InvalidPublicKeyVersionExceptionDeserializer()
        "PlatformNotSupportedException" -> PlatformNotSupportedExceptionDeserializer()
        else -> null
    }
    // The chosen deserializer parses the whole payload itself; only the base exception uses the
    // message read above.
    val exception = deserializer?.deserialize(context, call, payload) ?: MarketplaceMeteringException(message)
    // The stripped code is recorded on every exception, the base one included, so callers can read
    // it without the prefix.
    exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode] = code
    throw exception
}
