/*
 * Returns an InvalidPublicKeyVersionException for an HTTP error response, filling a new builder
 * from the body when there is one and then correcting and building it.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidPublicKeyVersionException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidPublicKeyVersionExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidPublicKeyVersionException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidPublicKeyVersionException {
        val builder = InvalidPublicKeyVersionException.Builder()
        // With a null payload this call is skipped, so the exception carries no message from the
        // body.
        if (payload != null) {
            deserializeInvalidPublicKeyVersionExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
