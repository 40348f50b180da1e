// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.http.request

public class HttpRequestBuilder(public val url: String, public val body: ByteArray) {
    public val headers: MutableMap<String, String> = mutableMapOf()
}
