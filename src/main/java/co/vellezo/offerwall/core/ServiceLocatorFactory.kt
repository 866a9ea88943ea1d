/*
 * Creates a ConfigsRepositoryImpl on each invoke from the locator's ConfigsRemoteDataSource (empty
 * qualifier) and its CoroutineDispatcher registered under "IO".
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object ServiceLocatorFactory : () -> ConfigsRepositoryImpl {
    override fun invoke(): ConfigsRepositoryImpl =
        ConfigsRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ConfigsRemoteDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
}
