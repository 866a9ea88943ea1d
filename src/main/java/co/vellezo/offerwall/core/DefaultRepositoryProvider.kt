package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each call builds a new ShareRepositoryImpl from the share link source and the dispatcher registered as
 * "IO".
 */
internal object DefaultRepositoryProvider : () -> ShareRepositoryImpl {
    override fun invoke(): ShareRepositoryImpl =
        ShareRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ShareLinkRemoteDataSource::class, "") as ShareLinkRemoteDataSource,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
}
