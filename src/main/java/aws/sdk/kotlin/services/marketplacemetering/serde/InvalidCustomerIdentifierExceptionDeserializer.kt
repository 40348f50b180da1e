/*
 * Builds an InvalidCustomerIdentifierException from an HTTP response: a non-null body is parsed
 * into a new builder, then the builder is corrected and built.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidCustomerIdentifierException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidCustomerIdentifierExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidCustomerIdentifierException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidCustomerIdentifierException {
        val builder = InvalidCustomerIdentifierException.Builder()
        // With no body the parse step is skipped and message stays unset on the built exception.
        if (payload != null) {
            deserializeInvalidCustomerIdentifierExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
