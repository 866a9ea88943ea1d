package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule

/**
 * Registers one single binding per core type in the given module; the class argument is the key
 * each definition is bound to.
 */
object CoreModuleDefinition : (AOModule) -> Unit {
    override fun invoke(module: AOModule) {
        module.single(ParticipateService::class, definition = ParticipateServiceDefinition)
        module.single(ConfigSyncDependencies::class, definition = ConfigSyncDependenciesDefinition)
        module.single(RewardRepository::class, definition = RewardRepositoryDefinition)
        module.single(StorageRepository::class, definition = StorageRepositoryDefinition)
        module.single(AdvertisingIdProvider::class, definition = AdvertisingIdProviderDefinition)
        // Keyed by the marker type, which ImpressionRequestHandler implements.
        module.single(RequestImpressionHandlerMarker::class, definition = RequestImpressionHandlerDefinition)
        module.single(LogicFacade::class, definition = LogicFacadeDefinition)
        module.single(CoreUseCaseProvider::class, definition = CoreUseCaseProviderDefinition)
        module.single(CoreRepositoryProvider::class, definition = CoreRepositoryProviderDefinition)
        module.single(AdirectorService::class, definition = AdirectorServiceDefinition)
        module.single(AdirectorRepository::class, definition = AdirectorRepositoryDefinition)
        module.single(AdApiProviderMarker::class, definition = AdApiProviderDefinition)
        module.single(AdRepository::class, definition = AdRepositoryDefinition)
        module.single(AgreementRemoteDataSource::class, definition = AgreementRemoteDataSourceDefinition)
    }
}
