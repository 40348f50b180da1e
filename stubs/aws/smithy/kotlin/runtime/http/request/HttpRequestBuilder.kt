// Stand-in for the Smithy Kotlin runtime that the client imports: only the members it calls.
package aws.smithy.kotlin.runtime.http.request

/**
 * A POST request: its URL, headers and body.
 */
public class HttpRequestBuilder(public val url: String, public val body: ByteArray) {
    public val headers: MutableMap<String, String> = mutableMapOf()
}
