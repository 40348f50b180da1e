// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes

@DslMarker
public annotation class SdkDsl

public class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
    }
}

public open class ServiceException(message: String?) : RuntimeException(message) {
    /**
     * Only Client and Server here; the smithy-kotlin runtime's ErrorType also has Unknown.
     */
    public enum class ErrorType { Client, Server }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
