/*
 * Registers the local stores, the API client, the placement holder and the install-package
 * database classes with an AOModule, each keyed by its class through module.single. Because the
 * registrar is itself a function of AOModule, its shared instance can be passed as a plain
 * function value.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.aoAndroidContext

internal class AOModuleRegistrar : (AOModule) -> Unit {
    /**
     * Binds each local store to its factory. Lookups elsewhere name the class, so renaming one
     * needs changes on both sides.
     */
    override fun invoke(module: AOModule) {
        module.single(AdsHolder::class, definition = DefaultStorageFactory)
        module.single(SessionInfo::class, definition = ConfigStoreFactory)
        module.single(TagsLocalDataSource::class, definition = TagsLocalDataSourceFactory)
        module.single(ItemsHolderA::class) { ItemsHolderA() }
        module.single(ApiService::class, definition = ApiClientFactory)
        module.single(ItemsHolderB::class, definition = PlacementDataHolderFactory)
        module.single(ValueLocalDataSource::class, definition = PrefsAccessorFactory.instance)
        // The lambda calls aoAndroidContext() when it runs, so the Android context must be
        // reachable then.
        module.single(InstallPackageDbHelper::class) { InstallPackageDbHelper(aoAndroidContext()) }
        module.single(InstallPackageDataSource::class, definition = DefaultRepositoryFactory)
    }

    companion object { val instance = AOModuleRegistrar() }
}
