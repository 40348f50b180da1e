/*
 * Converts a batch request to a JSON body and the JSON response back to model objects. The four
 * file-level field descriptors are shared by the serializer and by deserializeUsageRecord, so a
 * record uses the same JSON names in both directions. Reading is nested: the top object holds
 * Results, each element becomes a UsageRecordResult, and each result may hold a UsageRecord
 * struct. Every reader loops over findNextFieldIndex until it returns null and skips any key it
 * does not know, so extra fields in a response do not cause a failure.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

private val customerIdentifierDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomerIdentifier"))
private val dimensionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Dimension"))
private val quantityDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Quantity"))
private val timestampDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp"))
/**
 * Only deserializeUsageRecord reads with this object descriptor; the serializer names the fields
 * one by one.
 */
private val usageRecordDescriptor = SdkObjectDescriptor.build {
    field(customerIdentifierDescriptor)
    field(dimensionDescriptor)
    field(quantityDescriptor)
    field(timestampDescriptor)
}

/**
 * With the example's input the body starts
 * {"ProductCode":"prod-example","UsageRecords":[{"CustomerIdentifier":"customer-a","Dimension":"users","Quantity":5,...},
 * with fields written in the order of these calls.
 */
internal fun serializeBatchMeterUsageOperationBody(input: BatchMeterUsageRequest): ByteArray = JsonSerializer().apply {
    field(SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProductCode")), input.productCode)
    // The block writes one record's four fields, with it as that UsageRecord.
    listField(SdkFieldDescriptor(SerialKind.List, JsonSerialName("UsageRecords")), input.usageRecords) {
        field(customerIdentifierDescriptor, it.customerIdentifier)
        field(dimensionDescriptor, it.dimension)
        field(quantityDescriptor, it.quantity)
        field(timestampDescriptor, it.timestamp)
    }
}.toByteArray()

internal fun deserializeBatchMeterUsageOperationBody(payload: ByteArray): BatchMeterUsageResponse {
    val builder = BatchMeterUsageResponse.Builder()
    // Descriptors are built on every call, so decoding a response shares no state with any other
    // call.
    val resultsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Results"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(resultsDescriptor)
    }
    JsonDeserializer(payload).deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each list element goes through deserializeUsageRecordResult; if Results appears
                // twice, the last list replaces the first.
                resultsDescriptor.index -> builder.results = listDeserializers().map(::deserializeUsageRecordResult)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/**
 * Reads one element of Results; keys that are absent leave their field null.
 */
private fun deserializeUsageRecordResult(deserializer: JsonDeserializer): UsageRecordResult {
    val builder = UsageRecordResult.Builder()
    val meteringRecordIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MeteringRecordId"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val recordDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UsageRecord"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(meteringRecordIdDescriptor)
        field(statusDescriptor)
        field(recordDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                meteringRecordIdDescriptor.index -> builder.meteringRecordId = deserializeString()
                statusDescriptor.index -> builder.status = deserializeString()
                // structDeserializer gives a reader positioned on the nested object, which
                // deserializeUsageRecord reads with the shared descriptors.
                recordDescriptor.index -> builder.usageRecord = deserializeUsageRecord(structDeserializer())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/**
 * Fills a UsageRecord from the four shared descriptors; Quantity is read as an Int and Timestamp
 * as an Instant.
 */
private fun deserializeUsageRecord(deserializer: JsonDeserializer): UsageRecord {
    val builder = UsageRecord.Builder()
    deserializer.deserializeStruct(usageRecordDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                customerIdentifierDescriptor.index -> builder.customerIdentifier = deserializeString()
                dimensionDescriptor.index -> builder.dimension = deserializeString()
                quantityDescriptor.index -> builder.quantity = deserializeInt()
                timestampDescriptor.index -> builder.timestamp = deserializeInstant()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
