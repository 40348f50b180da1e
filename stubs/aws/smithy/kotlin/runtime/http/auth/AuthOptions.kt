// Stand-in for the Smithy Kotlin runtime: only what the client calls.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId

public fun sigV4(): AuthOption = AuthOption(AuthSchemeId.AwsSigV4)

/**
 * Puts the options whose scheme is in [authSchemePreference] first, in its order; the others keep theirs.
 */
public fun reprioritizeAuthOptions(authSchemePreference: List<AuthSchemeId>, authOptions: List<AuthOption>): List<AuthOption> =
    authOptions.sortedBy { option ->
        authSchemePreference.indexOf(option.schemeId).takeIf { it >= 0 } ?: authSchemePreference.size
    }
