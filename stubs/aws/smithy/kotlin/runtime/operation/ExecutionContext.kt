// Stand-in for the Smithy Kotlin runtime: only what the client calls.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.Attributes

public class ExecutionContext : Attributes()
