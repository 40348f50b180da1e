/*
 * Fills an InternalServiceErrorException builder from a JSON error body, taking the "message"
 * field as a string and ignoring anything else.
 */
@file:JvmName("InternalServiceErrorExceptionDeserializerKt")

package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InternalServiceErrorException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInternalServiceErrorExceptionError(builder: InternalServiceErrorException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    // Registering the field here gives messageDescriptor the index that the when below compares
    // against.
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Each pass returns the index of the next key, or null once the object closes; a body
            // of {} leaves message untouched and exits on the first pass.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
