/*
 * Exception the error dispatcher builds when a failed response names ExpiredTokenException. The
 * init block tags it as a client-side error in its metadata. correctErrors returns the builder
 * unchanged, so a body without a message yields a null message.
 */
package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class ExpiredTokenException private constructor(builder: Builder) : MarketplaceMeteringException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExpiredTokenException = ExpiredTokenException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
