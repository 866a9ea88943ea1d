/*
 * Binds each repository interface of the data layer to the factory that creates its
 * implementation, registering one single definition per interface on the given AOModule. Some
 * factories are passed as objects directly, and others through their instance or INSTANCE member.
 * A new binding must use whichever form its factory provides.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PopupRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.ShareRepository
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository

class RepositoryModule : Function1<AOModule, Unit> {
    /**
     * Registers nineteen bindings, one for each repository interface imported above.
     */
    override fun invoke(aOModule: AOModule) {
        aOModule.single(
            AdsRepository::class,
            definition = OfferWallFactory
        )
        // This and several later bindings use factories whose names do not match the interface, so
        // trace a binding by its interface class, not by the factory name.
        aOModule.single(
            ImpressionRepository::class,
            definition = SessionServiceFactory.instance
        )
        aOModule.single(
            EventTrackingRepository::class,
            definition = EventTrackingRepositoryFactory.instance
        )
        aOModule.single(
            SessionRepository::class,
            definition = SessionRepositoryFactory.instance
        )
        aOModule.single(
            BannerRepository::class,
            definition = BannerRepositoryFactory.instance
        )
        aOModule.single(
            AdDetailRepository::class,
            definition = AdDetailRepositoryFactory.instance
        )
        aOModule.single(
            PopupRepository::class,
            definition = PopupRepositoryFactory.instance
        )
        aOModule.single(
            ShareRepository::class,
            definition = DefaultRepositoryProvider
        )
        // PostbackRepository is built by DependencyFactory from the postback remote source and
        // the "IO" dispatcher.
        aOModule.single(
            PostbackRepository::class,
            definition = DependencyFactory.INSTANCE
        )
        // ParticipateRepository and InstallPackageRepository use two different factories,
        // AdRepositoryFactory and AdRepositoryFactory2. Swapping them would bind each interface to
        // the other's builder.
        aOModule.single(
            ParticipateRepository::class,
            definition = AdRepositoryFactory
        )
        aOModule.single(
            GoogleAdIdRepository::class,
            definition = ImpressionLoggerFactory
        )
        aOModule.single(
            TagsRepository::class,
            definition = TagsRepositoryFactory
        )
        // Its factory supplies the ApiService binding, which ParameterRepositoryImpl casts to
        // AppParameterSource on every access, so the source must be that class.
        aOModule.single(
            ParameterRepository::class,
            definition = ApiServiceFactory
        )
        aOModule.single(
            InstallPackageRepository::class,
            definition = AdRepositoryFactory2
        )
        aOModule.single(
            UriHandlerRepository::class,
            definition = SupportUrlProviderFactory
        )
        aOModule.single(
            UserRepository::class,
            definition = HelperFactory
        )
        aOModule.single(
            ValueRepository::class,
            definition = ApiRepositoryFactory
        )
        aOModule.single(
            ConfigsRepository::class,
            definition = ServiceLocatorFactory
        )
        // AgreementRepository is bound to SessionManagerFactory. AgreementSubmitter in this
        // package implements AgreementRemoteDataSource, not this interface.
        aOModule.single(
            AgreementRepository::class,
            definition = SessionManagerFactory
        )
    }

    /**
     * One shared module value, so registration code can pass RepositoryModule.INSTANCE instead of
     * creating new instances.
     */
    companion object {
        val INSTANCE: RepositoryModule = RepositoryModule()
    }
}
