// Stand-in for the Smithy Kotlin runtime: only what the client calls.
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant
