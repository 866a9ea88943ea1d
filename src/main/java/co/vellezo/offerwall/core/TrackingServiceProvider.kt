package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

/**
 * Lazy: the locator is queried only when this lambda is invoked.
 */
private val trackApiServiceProvider = {
    LogicServiceHolder(
        service = AOServiceLocatorContext.serviceLocator.get(AdApi::class, "")
    )
}
