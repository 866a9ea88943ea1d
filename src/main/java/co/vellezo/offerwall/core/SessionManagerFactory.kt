/*
 * Creates an AgreementRepositoryImpl on each invoke. It uses the locator's
 * AgreementRemoteDataSource and SessionRepository, both under the empty qualifier, plus the
 * CoroutineDispatcher registered under "IO", passed in that constructor order.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher

internal object SessionManagerFactory : () -> AgreementRepositoryImpl {
    override fun invoke(): AgreementRepositoryImpl =
        AgreementRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(AgreementRemoteDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, ""),
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO"),
        )
}
