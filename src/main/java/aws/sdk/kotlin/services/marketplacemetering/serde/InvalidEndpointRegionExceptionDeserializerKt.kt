/*
 * Maps a JSON error body onto an InvalidEndpointRegionException builder; the one recognised key is
 * "message", read as a string.
 */
@file:JvmName("InvalidEndpointRegionExceptionDeserializerKt")

package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidEndpointRegionException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInvalidEndpointRegionExceptionError(builder: InvalidEndpointRegionException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    // deserializeStruct makes findNextFieldIndex, deserializeString and skipValue available as
    // receiver calls inside this block.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For {"extra":[1,2],"message":"bad region"} the whole array is skipped, and then
                // message becomes "bad region".
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
