// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.Attributes

public class ExecutionContext : Attributes()
