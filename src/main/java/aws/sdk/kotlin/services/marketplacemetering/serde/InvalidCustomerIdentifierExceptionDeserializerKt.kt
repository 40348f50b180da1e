/*
 * Reads the "message" string of a JSON error body into an InvalidCustomerIdentifierException
 * builder and skips every other key.
 */
@file:JvmName("InvalidCustomerIdentifierExceptionDeserializerKt")

package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidCustomerIdentifierException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInvalidCustomerIdentifierExceptionError(builder: InvalidCustomerIdentifierException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Loops until findNextFieldIndex returns null at the end of the object; a repeated
        // "message" key is assigned again, so the last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Only the "message" key matches; other keys fall through to skipValue, which
                // leaves the reader on the next key.
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
