// Stand-in for the Smithy Kotlin runtime: only what the client calls.
package aws.smithy.kotlin.runtime.http.request

/**
 * A POST request: its URL, headers and body.
 */
public class HttpRequestBuilder(public val url: String, public val body: ByteArray) {
    public val headers: MutableMap<String, String> = mutableMapOf()
}
