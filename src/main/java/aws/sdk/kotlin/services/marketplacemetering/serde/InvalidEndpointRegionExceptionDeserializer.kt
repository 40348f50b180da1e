/*
 * Produces an InvalidEndpointRegionException for an HTTP error response, parsing the body into a
 * builder only when one is present.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.InvalidEndpointRegionException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidEndpointRegionExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidEndpointRegionException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidEndpointRegionException {
        val builder = InvalidEndpointRegionException.Builder()
        if (payload != null) {
            deserializeInvalidEndpointRegionExceptionError(builder, payload)
        }
        // correctErrors is called on every path before build, after any message from the body has
        // been set.
        builder.correctErrors()
        return builder.build()
    }
}
