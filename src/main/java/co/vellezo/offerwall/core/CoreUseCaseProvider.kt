package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

/**
 * Lazy: the locator is queried only when this lambda is invoked.
 */
private val coreUseCaseProvider = {
    ShareBaseFragment(
        AOServiceLocatorContext.serviceLocator.get(GoogleAdIdSource::class, "")
    )
}
