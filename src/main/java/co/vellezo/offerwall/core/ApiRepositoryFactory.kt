package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Pairs the ValueLocalDataSource with the "IO" dispatcher, and both are looked up on every invoke.
 */
internal object ApiRepositoryFactory : Function0<ValueRepositoryImpl> {
    override fun invoke() =
        ValueRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ValueLocalDataSource::class, "") as ValueLocalDataSource,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
}
