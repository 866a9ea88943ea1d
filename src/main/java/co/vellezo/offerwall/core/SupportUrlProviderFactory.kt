/*
 * Builds a new UriHandlerRepositoryImpl on each invoke from the parameter, Google ad id and user
 * repositories, all resolved from the global service locator at call time.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UserRepository

internal object SupportUrlProviderFactory : Function0<UriHandlerRepositoryImpl> {
    override fun invoke(): UriHandlerRepositoryImpl {
        // Each lookup is cast to its interface, so a registration of another type fails at that
        // cast.
        val parameterRepository =
            AOServiceLocatorContext.serviceLocator.get(ParameterRepository::class, "") as ParameterRepository
        val googleAdIdRepository =
            AOServiceLocatorContext.serviceLocator.get(GoogleAdIdRepository::class, "") as GoogleAdIdRepository
        val userRepository =
            AOServiceLocatorContext.serviceLocator.get(UserRepository::class, "") as UserRepository
        // Arguments follow the constructor's order, with the user repository before the ad id one,
        // unlike the lookup order above.
        return UriHandlerRepositoryImpl(
            parameterRepository,
            userRepository,
            googleAdIdRepository,
        )
    }
}
