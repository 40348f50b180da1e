// Stand-in for the Smithy Kotlin runtime: only what the client calls.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object SdkClientOption {
    public val OperationName: AttributeKey<String> = AttributeKey("OperationName")
}
