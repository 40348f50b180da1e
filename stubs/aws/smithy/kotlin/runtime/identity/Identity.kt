// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.auth.AuthSchemeId

public interface Identity

public interface IdentityProvider {
    /**
     * Takes no attributes, unlike the runtime's resolve(attributes).
     */
    public suspend fun resolve(): Identity
}

public interface IdentityProviderConfig {
    public fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}
