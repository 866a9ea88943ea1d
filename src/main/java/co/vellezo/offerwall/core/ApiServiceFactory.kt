/*
 * Builds a new ParameterRepositoryImpl on each invoke, wrapping the ApiService fetched from the
 * global service locator when it is called.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal object ApiServiceFactory : Function0<ParameterRepositoryImpl> {
    override fun invoke() =
        ParameterRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(ApiService::class, "") as ApiService,
        )
}
