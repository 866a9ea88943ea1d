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

/**
 * Binds every repository type as a single instance. Each definition is a stateless factory object
 * whose invoke builds the implementation from other registered services.
 */
class RepositoryModule : Function1<AOModule, Unit> {
    override fun invoke(aOModule: AOModule) {
        aOModule.single(
            AdsRepository::class,
            definition = AdsRepositoryFactory.INSTANCE
        )
        aOModule.single(
            ImpressionRepository::class,
            definition = ImpressionRepositoryFactory.INSTANCE
        )
        aOModule.single(
            EventTrackingRepository::class,
            definition = EventTrackingRepositoryFactory.INSTANCE
        )
        aOModule.single(
            SessionRepository::class,
            definition = SessionRepositoryFactory.INSTANCE
        )
        aOModule.single(
            BannerRepository::class,
            definition = BannerRepositoryFactory.INSTANCE
        )
        aOModule.single(
            AdDetailRepository::class,
            definition = AdDetailRepositoryFactory.INSTANCE
        )
        aOModule.single(
            PopupRepository::class,
            definition = PopupRepositoryFactory.INSTANCE
        )
        aOModule.single(
            ShareRepository::class,
            definition = ShareRepositoryFactory.INSTANCE
        )
        // PostbackRepository is built by DependencyFactory, which returns a HomeEffectB. Resolving
        // this type therefore only succeeds if HomeEffectB implements PostbackRepository, and if
        // CouponPackRepository and the "IO" dispatcher are also registered.
        aOModule.single(
            PostbackRepository::class,
            definition = DependencyFactory.INSTANCE
        )
        aOModule.single(
            ParticipateRepository::class,
            definition = ParticipateRepositoryFactory.INSTANCE
        )
        aOModule.single(
            GoogleAdIdRepository::class,
            definition = GoogleAdIdRepositoryFactory.INSTANCE
        )
        aOModule.single(
            TagsRepository::class,
            definition = TagsRepositoryFactory.INSTANCE
        )
        // Its factory supplies an ApiService that ParameterRepositoryImpl casts to
        // AppParameterSource on every access, so the source must be that class.
        aOModule.single(
            ParameterRepository::class,
            definition = ParameterRepositoryFactory.INSTANCE
        )
        aOModule.single(
            InstallPackageRepository::class,
            definition = InstallPackageRepositoryFactory.INSTANCE
        )
        aOModule.single(
            UriHandlerRepository::class,
            definition = UriHandlerRepositoryFactory.INSTANCE
        )
        aOModule.single(
            UserRepository::class,
            definition = UserRepositoryFactory.INSTANCE
        )
        // ValueRepositoryImpl swallows read errors as null, but writes and clear still throw.
        aOModule.single(
            ValueRepository::class,
            definition = ValueRepositoryFactory.INSTANCE
        )
        aOModule.single(
            ConfigsRepository::class,
            definition = ConfigsRepositoryFactory.INSTANCE
        )
        aOModule.single(
            AgreementRepository::class,
            definition = AgreementRepositoryFactory.INSTANCE
        )
    }

    companion object {
        val INSTANCE: RepositoryModule = RepositoryModule()
    }
}
