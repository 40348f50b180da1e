// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider

/**
 * No session token or expiration here, unlike the runtime's Credentials.
 */
public class Credentials(public val accessKeyId: String, public val secretAccessKey: String) : Identity

public interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(): Credentials
}

public class StaticCredentialsProvider(private val credentials: Credentials) : CredentialsProvider {
    override suspend fun resolve(): Credentials = credentials
}
