package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class PopupRepositoryFactory : () -> PopupRepositoryImpl {
    /**
     * Takes the popup remote source, the parameter repository and the "IO" dispatcher from the
     * locator. Each cast fails on a type mismatch.
     */
    override fun invoke(): PopupRepositoryImpl =
        PopupRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(PopupRemoteDataSource::class, "") as PopupRemoteDataSource,
            AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, "") as ParameterRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )

    companion object { val instance = PopupRepositoryFactory() }
}
