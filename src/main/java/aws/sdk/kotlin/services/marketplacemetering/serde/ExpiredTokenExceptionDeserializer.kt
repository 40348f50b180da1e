/*
 * Builds an ExpiredTokenException from an error response for the error dispatcher. A non-null
 * payload is handed to deserializeExpiredTokenExceptionError to fill the message; a null payload
 * skips that step and yields an exception with a null message. correctErrors always runs before
 * build.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.ExpiredTokenException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExpiredTokenExceptionDeserializer : HttpDeserializer.NonStreaming<ExpiredTokenException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ExpiredTokenException {
        val builder = ExpiredTokenException.Builder()
        if (payload != null) {
            deserializeExpiredTokenExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
