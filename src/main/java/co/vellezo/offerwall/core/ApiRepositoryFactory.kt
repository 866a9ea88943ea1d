package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Pairs the PrefsAccessorHolder with the "IO" dispatcher, and both are looked up on every invoke.
 */
internal object ApiRepositoryFactory : Function0<ApiRepositoryImpl> {
    override fun invoke() =
        ApiRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(PrefsAccessorHolder::class, "") as PrefsAccessorHolder,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
}
