// Stand-in for the Smithy Kotlin runtime that the client imports: only the members it calls.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.Attributes

public class ExecutionContext : Attributes()
