/*
 * Builds a new ParticipateRepositoryImpl on every call. It takes the Android context and pulls the
 * LogicFacade, the SessionRepository and the dispatcher registered as "IO" from the global service
 * locator. Each cast throws if the locator returns a value of another type.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.core.data.repo.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher

internal object AdRepositoryFactory : () -> ParticipateRepositoryImpl {
  override fun invoke(): ParticipateRepositoryImpl {
    return ParticipateRepositoryImpl(
        context = aoAndroidContext(),
        participateRemoteDataSource = AOServiceLocatorContext.serviceLocator
            .get(LogicFacade::class, "") as LogicFacade,
        sessionRepository = AOServiceLocatorContext.serviceLocator
            .get(SessionRepository::class, "") as SessionRepository,
        coroutineDispatcher = AOServiceLocatorContext.serviceLocator
            .get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
    )
  }
}
