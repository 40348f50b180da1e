// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class OperationRequest<T>(public val context: ExecutionContext, public val subject: T)

public interface AuthSchemeResolver {
    public suspend fun resolve(request: OperationRequest<HttpRequestBuilder>): List<AuthOption>
}

public interface HttpDeserializer {
    public interface NonStreaming<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
