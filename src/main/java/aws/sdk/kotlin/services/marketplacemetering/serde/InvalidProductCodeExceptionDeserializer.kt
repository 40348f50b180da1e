/*
 * Creates an InvalidProductCodeException from an HTTP error response by parsing any body into a
 * new builder and building it.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidProductCodeException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidProductCodeExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidProductCodeException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidProductCodeException {
        val builder = InvalidProductCodeException.Builder()
        // A missing body is not an error here: the builder is still corrected and built, with no
        // message.
        if (payload != null) {
            deserializeInvalidProductCodeExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
