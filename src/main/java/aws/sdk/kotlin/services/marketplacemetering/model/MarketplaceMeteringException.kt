package aws.sdk.kotlin.services.marketplacemetering.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service related exceptions thrown by the MarketplaceMetering client
 */
public open class MarketplaceMeteringException(message: kotlin.String?) : ServiceException(message)
