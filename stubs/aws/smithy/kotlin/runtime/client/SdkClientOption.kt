// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object SdkClientOption {
    public val OperationName: AttributeKey<String> = AttributeKey("OperationName")
}
