/*
 * Registers the core layer's remote data sources with the service locator. Each interface is bound
 * as a single to a factory or provider function. PlacementsRepositoryImpl is the exception: it is
 * built inline from a LogicListService that is looked up in the locator.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

/**
 * Registers one single binding per remote data source in the given module; the class argument is
 * the key each definition is bound to, and the repositories look their sources up by it.
 */
object CoreModuleDefinition : (AOModule) -> Unit {
    override fun invoke(module: AOModule) {
        module.single(ImpressionRemoteDataSource::class, definition = LogicServiceFactory.instance)
        // ParticipateRepositoryImpl casts this binding to LogicServiceHolder, so the provider has
        // to return an object that implements both types.
        module.single(LogicFacade::class, definition = trackApiServiceProvider)
        module.single(LogicRemoteDataSource::class, definition = LogicDataSourceFactory.INSTANCE)
        module.single(AgreementRemoteDataSource::class, definition = DataSourceFactory)
        module.single(AdvertisingIdProvider::class, definition = AdvertisingIdInfoFactory.instance)
        module.single(EventTrackingRemoteDataSource::class, definition = LumberjackRepositoryFactory.instance)
        module.single(TagsRemoteDataSource::class, definition = LogicListRepositoryFactory.instance)
        module.single(ConfigsRemoteDataSource::class, definition = LogicListServiceFactory.instance)
        module.single(PostbackRemoteDataSource::class, definition = PostbackRemoteDataSourceFactory.instance)
        module.single(PopupRemoteDataSource::class, definition = coreRepositoryProvider)
        module.single(ShareLinkRemoteDataSource::class, definition = ShareLinkRepositoryFactory.instance)
        module.single(BannerRemoteDataSource::class, definition = coreUseCaseProvider)
        // The lookup uses the empty-string qualifier, so LogicListService must be registered under
        // that qualifier.
        module.single(PlacementsRepositoryImpl::class) {
            PlacementsRepositoryImpl(AOServiceLocatorContext.serviceLocator.get(LogicListService::class, ""))
        }
    }
}
