package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

internal class AOModuleRegistrar : (AOModule) -> Unit {
    /**
     * Binds each interface to a shared factory instance. Lookups elsewhere name the class, so
     * renaming an interface needs changes on both sides.
     */
    override fun invoke(module: AOModule) {
        module.single(KeyValueStorage::class, target = DefaultStorageFactory.instance)
        module.single(KeyValueStore::class, target = ConfigStoreFactory.instance)
        module.single(TagsLocalDataSource::class, target = TagsLocalDataSourceFactory.instance)
        module.single(BannerRemoteDataSource::class, target = BannerRemoteDataSourceFactory.instance)
        module.single(ApiClient::class, target = ApiClientFactory.instance)
        module.single(InterstitialDataHolder::class, target = PlacementDataHolderFactory.instance)
        module.single(ValueRepository::class, target = DefaultRepositoryFactory.instance)
        module.single(ValueLocalDataSource::class, target = PrefsAccessorFactory.instance)
    }

    companion object { val instance = AOModuleRegistrar() }
}
