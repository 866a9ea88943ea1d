/*
 * Each invocation builds a new BannersRepository over the located LogicListService.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal val coreUseCaseProvider = {
    BannersRepository(
        AOServiceLocatorContext.serviceLocator.get(LogicListService::class, "")
    )
}
