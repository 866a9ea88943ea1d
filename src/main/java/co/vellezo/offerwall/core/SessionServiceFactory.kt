/*
 * Builds an ImpressionRepositoryImpl from the impression remote source, the session repository and
 * the "IO" dispatcher in the locator. It is the only input to this repository that depends on
 * session state.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class SessionServiceFactory : () -> ImpressionRepositoryImpl {
    override fun invoke(): ImpressionRepositoryImpl =
        ImpressionRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ImpressionRemoteDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(SessionRepository::class, "") as SessionRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )

    companion object { val instance = SessionServiceFactory() }
}
