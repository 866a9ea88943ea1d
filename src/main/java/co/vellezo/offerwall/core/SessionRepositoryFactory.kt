package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class SessionRepositoryFactory : () -> SessionRepositoryImpl {
    /**
     * KeyValueStore is bound in AOModuleRegistrar to ConfigStoreFactory.
     */
    override fun invoke(): SessionRepositoryImpl =
        SessionRepositoryImpl(
            AOServiceLocatorContext.serviceLocator.get(KeyValueStore::class, "") as KeyValueStore,
        )

    companion object { val instance = SessionRepositoryFactory() }
}
