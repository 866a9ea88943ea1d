/*
 * Creates a new GoogleAdIdRepositoryImpl on every call from the locator's AdvertisingIdProvider
 * and its "IO" dispatcher. A registration of another type fails its cast at call time.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object ImpressionLoggerFactory : () -> GoogleAdIdRepositoryImpl {
  override fun invoke(): GoogleAdIdRepositoryImpl {
    return GoogleAdIdRepositoryImpl(
        remoteDataSource = AOServiceLocatorContext.serviceLocator
            .get(AdvertisingIdProvider::class, "") as AdvertisingIdProvider,
        coroutineDispatcher = AOServiceLocatorContext.serviceLocator
            .get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
    )
  }
}
