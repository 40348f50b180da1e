// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant
