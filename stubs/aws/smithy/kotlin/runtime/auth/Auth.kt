// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.auth

public data class AuthSchemeId(public val id: String) {
    public companion object {
        /**
         * Only SigV4 here; the runtime also defines HttpBearer, Anonymous and others.
         */
        public val AwsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}

public class AuthOption(public val schemeId: AuthSchemeId)

public interface AuthSchemeProvider<in T> {
    public suspend fun resolveAuthScheme(params: T): List<AuthOption>
}
