/*
 * Builds an EventTrackingRepositoryImpl from the locator's event tracking remote source and its
 * "IO" dispatcher. The dispatcher cast throws if that binding has another type.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal class EventTrackingRepositoryFactory : () -> EventTrackingRepositoryImpl {
    override fun invoke(): EventTrackingRepositoryImpl =
        EventTrackingRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(EventTrackingRemoteDataSource::class, ""),
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )

    companion object { val instance = EventTrackingRepositoryFactory() }
}
