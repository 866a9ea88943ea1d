/*
 * Wraps the LogicListService found in the locator under the empty name in a
 * ConfigsRemoteDataSourceImpl.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class LogicListServiceFactory : () -> ConfigsRemoteDataSourceImpl {
    override fun invoke(): ConfigsRemoteDataSourceImpl =
        ConfigsRemoteDataSourceImpl(
            AOServiceLocatorContext.serviceLocator.get(LogicListService::class, ""),
        )

    companion object { val instance = LogicListServiceFactory() }
}
