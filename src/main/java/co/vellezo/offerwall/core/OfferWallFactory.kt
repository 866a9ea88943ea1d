/*
 * Assembles an AdsRepositoryImpl on each invoke from aoAndroidContext() and eight dependencies
 * pulled from the service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

internal object OfferWallFactory : () -> AdsRepositoryImpl {
    /**
     * Every lookup uses the empty qualifier except the dispatcher, which is fetched under "IO".
     * The arguments are positional, so their order must match the AdsRepositoryImpl constructor,
     * and each type must already be registered when invoke runs.
     */
    override fun invoke(): AdsRepositoryImpl =
        AdsRepositoryImpl(
            aoAndroidContext(),
            AOServiceLocatorContext.serviceLocator.get(LogicListService::class, ""),
            AOServiceLocatorContext.serviceLocator.get(AdsHolder::class, ""),
            AOServiceLocatorContext.serviceLocator.get(ItemsHolderB::class, ""),
            AOServiceLocatorContext.serviceLocator.get(PlacementsRepositoryImpl::class, ""),
            AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, ""),
            AOServiceLocatorContext.serviceLocator.get(TagsRepository::class, ""),
            AOServiceLocatorContext.serviceLocator.get(UserRepository::class, ""),
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
}
