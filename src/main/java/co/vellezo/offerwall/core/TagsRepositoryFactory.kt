/*
 * Builds a new TagsRepositoryImpl on each invoke from the remote and local tag sources and the
 * "IO" dispatcher. All three are resolved from the global service locator when it is called, and
 * each is cast to its expected type.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal object TagsRepositoryFactory : Function0<TagsRepositoryImpl> {
    override fun invoke() =
        TagsRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(TagsRemoteDataSource::class, "") as TagsRemoteDataSource,
            AOServiceLocatorContext.serviceLocator.get(TagsLocalDataSource::class, "") as TagsLocalDataSource,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher,
        )
}
