/*
 * Builds a PostbackRemoteDataSourceImpl from the PostbackApi bound in the locator. The cast throws
 * if that binding has another type.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class PostbackRemoteDataSourceFactory : () -> PostbackRemoteDataSourceImpl {
    override fun invoke(): PostbackRemoteDataSourceImpl =
        PostbackRemoteDataSourceImpl(
            AOServiceLocatorContext.serviceLocator.get(PostbackApi::class, "") as PostbackApi,
        )

    companion object { val instance = PostbackRemoteDataSourceFactory() }
}
