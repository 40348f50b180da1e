/*
 * Writes a MeterUsageRequest as one flat JSON object and reads MeteringRecordId from the response.
 * The serializer writes ProductCode, Timestamp, UsageDimension and UsageQuantity in that order.
 * The reader builds its descriptor per call, loops until no field is left, skips unknown keys, and
 * returns a response whose id is null if the key is absent.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeMeterUsageOperationBody(input: MeterUsageRequest): ByteArray = JsonSerializer().apply {
    // For the example's first call this writes ProductCode "prod-example", UsageDimension "users"
    // and UsageQuantity 3 around the shared timestamp.
    field(SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProductCode")), input.productCode)
    field(SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp")), input.timestamp)
    field(SdkFieldDescriptor(SerialKind.String, JsonSerialName("UsageDimension")), input.usageDimension)
    field(SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("UsageQuantity")), input.usageQuantity)
}.toByteArray()

internal fun deserializeMeterUsageOperationBody(payload: ByteArray): MeterUsageResponse {
    val builder = MeterUsageResponse.Builder()
    val meteringRecordIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MeteringRecordId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(meteringRecordIdDescriptor)
    }
    JsonDeserializer(payload).deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated MeteringRecordId key overwrites the earlier value, so the last one
                // wins.
                meteringRecordIdDescriptor.index -> builder.meteringRecordId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
