/*
 * Turns an HTTP error response into an InternalServiceErrorException by filling a fresh builder
 * from the body, when there is one, and then building it.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InternalServiceErrorException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalServiceErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServiceErrorException {
        val builder = InternalServiceErrorException.Builder()
        if (payload != null) {
            deserializeInternalServiceErrorExceptionError(builder, payload)
        }
        // Runs whether or not a body was read, so a null payload still yields a built exception
        // with no message set.
        builder.correctErrors()
        return builder.build()
    }
}
