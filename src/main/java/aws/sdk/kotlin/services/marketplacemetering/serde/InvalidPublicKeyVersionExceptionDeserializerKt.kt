/*
 * Fills an InvalidPublicKeyVersionException builder from a JSON error body; JvmName fixes the Java
 * class name that holds this file's top-level function. Only the lower-case message key is read,
 * and any other key, such as __type, is skipped. The caller owns the builder and calls build
 * afterwards; this function only sets its message.
 */
@file:JvmName("InvalidPublicKeyVersionExceptionDeserializerKt")

package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidPublicKeyVersionException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInvalidPublicKeyVersionExceptionError(builder: InvalidPublicKeyVersionException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For a body such as {"__type":"x#InvalidPublicKeyVersionException","message":"bad
                // key"}, message becomes "bad key" and __type is skipped; a repeated message key
                // keeps its last value.
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
