// Stand-in for the Smithy Kotlin runtime that the client imports: only the members it calls.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object SdkClientOption {
    public val OperationName: AttributeKey<String> = AttributeKey("OperationName")
}
