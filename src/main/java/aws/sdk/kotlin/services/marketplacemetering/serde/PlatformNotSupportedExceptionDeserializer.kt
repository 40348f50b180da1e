/*
 * Builds a PlatformNotSupportedException from an error response for the dispatcher. With a
 * non-null payload it lets deserializePlatformNotSupportedExceptionError set the message; with
 * null it skips parsing, so the message is null. correctErrors runs before build.
 */
package aws.sdk.kotlin.services.marketplacemetering.serde

import aws.sdk.kotlin.services.marketplacemetering.model.PlatformNotSupportedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PlatformNotSupportedExceptionDeserializer : HttpDeserializer.NonStreaming<PlatformNotSupportedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PlatformNotSupportedException {
        val builder = PlatformNotSupportedException.Builder()
        if (payload != null) {
            deserializePlatformNotSupportedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
