/*
 * Builds an AdDetailRepositoryImpl from the logic remote source and the dispatcher registered
 * under the "IO" name, both taken from the service locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal class AdDetailRepositoryFactory : () -> AdDetailRepositoryImpl {
    override fun invoke(): AdDetailRepositoryImpl =
        AdDetailRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(LogicRemoteDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )

    companion object { val instance = AdDetailRepositoryFactory() }
}
