/*
 * Builds a new PostbackRepositoryImpl on each invoke from two service-locator lookups: the remote
 * source under the empty qualifier and the dispatcher under "IO". The cast throws if a different
 * type is bound.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

internal class DependencyFactory : Function0<PostbackRepositoryImpl> {
    override fun invoke(): PostbackRepositoryImpl {
        return PostbackRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(PostbackRemoteDataSource::class, "") as PostbackRemoteDataSource,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher
        )
    }

    companion object {
        val INSTANCE: DependencyFactory = DependencyFactory()
    }
}
