/*
 * Builds a BannerRepositoryImpl from the locator's first item holder, banner source, parameter
 * repository and "IO" dispatcher. Any binding of the wrong type makes its cast throw.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class BannerRepositoryFactory : () -> BannerRepositoryImpl {
    override fun invoke(): BannerRepositoryImpl =
        BannerRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ItemsHolderA::class, ""),
            AOServiceLocatorContext.serviceLocator.get(BannerRemoteDataSource::class, "") as BannersRepository,
            AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, "") as ParameterRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )

    companion object { val instance = BannerRepositoryFactory() }
}
