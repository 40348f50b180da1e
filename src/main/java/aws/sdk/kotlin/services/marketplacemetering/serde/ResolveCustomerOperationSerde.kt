/*
 * Sends a registration token as the only JSON field and reads back the customer identifier and
 * product code. The response reader rebuilds its descriptors each call, skips unknown keys and
 * leaves a field null when its key is missing. A repeated key overwrites the earlier value.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeResolveCustomerOperationBody(input: ResolveCustomerRequest): ByteArray = JsonSerializer().apply {
    // Token "token-a" from the example becomes {"RegistrationToken":"token-a"}.
    field(SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegistrationToken")), input.registrationToken)
}.toByteArray()

internal fun deserializeResolveCustomerOperationBody(payload: ByteArray): ResolveCustomerResponse {
    val builder = ResolveCustomerResponse.Builder()
    val customerIdentifierDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomerIdentifier"))
    val productCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProductCode"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(customerIdentifierDescriptor)
        field(productCodeDescriptor)
    }
    JsonDeserializer(payload).deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                customerIdentifierDescriptor.index -> builder.customerIdentifier = deserializeString()
                // ProductCode is read as it is sent, so callers can compare it with the product
                // they meter.
                productCodeDescriptor.index -> builder.productCode = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
