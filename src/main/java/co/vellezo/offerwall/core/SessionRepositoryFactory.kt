/*
 * Builds a SessionRepositoryImpl from the SessionInfo the locator holds under the empty name. No
 * cast or dispatcher is involved.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class SessionRepositoryFactory : () -> SessionRepositoryImpl {
    /**
     * SessionInfo is bound in AOModuleRegistrar to ConfigStoreFactory.
     */
    override fun invoke(): SessionRepositoryImpl =
        SessionRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(SessionInfo::class, ""),
        )

    companion object { val instance = SessionRepositoryFactory() }
}
