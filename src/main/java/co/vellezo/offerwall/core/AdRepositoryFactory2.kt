/*
 * Builds a new InstallPackageRepositoryImpl on each invoke, resolving the InstallPackageDataSource
 * and the dispatcher registered as "IO" from the global service locator at call time.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object AdRepositoryFactory2 : Function0<InstallPackageRepositoryImpl> {
    override fun invoke() =
        InstallPackageRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(InstallPackageDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
}
