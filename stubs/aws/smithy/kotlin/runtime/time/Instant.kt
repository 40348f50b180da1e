// Stand-in for the Smithy Kotlin runtime that the client imports: only the members it calls.
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant
