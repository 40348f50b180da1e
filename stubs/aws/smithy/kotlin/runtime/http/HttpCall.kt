// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse as JdkHttpResponse

public class HttpResponse(public val status: Int, public val body: ByteArray)

public class HttpCall(public val response: HttpResponse)

private val client = HttpClient.newHttpClient()

public suspend fun sendHttpRequest(request: HttpRequestBuilder): HttpCall {
    /**
     * Always POSTs and keeps no response headers, unlike the runtime's HTTP engines.
     */
    val builder = HttpRequest.newBuilder(URI(request.url)).POST(HttpRequest.BodyPublishers.ofByteArray(request.body))
    request.headers.forEach { (name, value) -> builder.header(name, value) }
    val response = client.sendAsync(builder.build(), JdkHttpResponse.BodyHandlers.ofByteArray()).await()
    return HttpCall(HttpResponse(response.statusCode(), response.body()))
}
