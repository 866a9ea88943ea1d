/*
 * Builds every ViewModel of the offerwall presenter layer from one shared factory. The factory
 * holds a delegated property for each repository, and the extras-based create matches the
 * requested class against a fixed list of ViewModel types. It then passes that ViewModel the
 * repositories it takes, plus a SavedStateHandle made from the creation extras. A single instance
 * is kept in the companion object, so every ViewModel it builds gets its repositories through the
 * same delegates. An unknown class ends in IllegalArgumentException.
 */
package co.vellezo.offerwall.base.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import co.vellezo.offerwall.base.presenter.detail.AODetailViewModel
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.presenter.detailinfo.AODetailInfoViewModel
import co.vellezo.offerwall.base.presenter.list.AOListBrandViewModel
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.presenter.participate.AOParticipateViewModel
import co.vellezo.offerwall.base.presenter.popup.AOPopupViewModel
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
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
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository

/**
 * Implements both create overloads of ViewModelProvider.Factory, but ViewModels are only actually
 * built in the overload that receives CreationExtras.
 */
internal class VellezoViewModelFactory : ViewModelProvider.Factory {
    companion object {
        /**
         * Holds the one factory instance after the first read of instance; it is read and written
         * only inside that getter.
         */
        private var cached: VellezoViewModelFactory? = null

        /**
         * The getter is synchronized, so two threads reading instance for the first time at once
         * cannot each build their own factory and resolve separate delegates.
         */
        @get:Synchronized
        val instance
            get() = cached ?: VellezoViewModelFactory().also { cached = it }
    }

    /**
     * Each repository property is delegated to serviceLocator.inject with its repository class and
     * the same second argument, so reading the property asks the locator for that type. Only
     * properties that a matched branch reads are touched during a given create call.
     */
    private val adsRepository by AOServiceLocatorContext.serviceLocator.inject(AdsRepository::class, "")
    private val popupRepository by AOServiceLocatorContext.serviceLocator.inject(PopupRepository::class, "")
    private val impressionRepository by AOServiceLocatorContext.serviceLocator.inject(ImpressionRepository::class, "")
    private val parameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val bannerRepository by AOServiceLocatorContext.serviceLocator.inject(BannerRepository::class, "")
    private val eventTrackingRepository by AOServiceLocatorContext.serviceLocator.inject(EventTrackingRepository::class, "")
    private val sessionRepository by AOServiceLocatorContext.serviceLocator.inject(SessionRepository::class, "")
    private val userRepository by AOServiceLocatorContext.serviceLocator.inject(UserRepository::class, "")
    private val adDetailRepository by AOServiceLocatorContext.serviceLocator.inject(AdDetailRepository::class, "")
    private val participateRepository by AOServiceLocatorContext.serviceLocator.inject(ParticipateRepository::class, "")
    private val installPackageRepository by AOServiceLocatorContext.serviceLocator.inject(InstallPackageRepository::class, "")
    private val postbackRepository by AOServiceLocatorContext.serviceLocator.inject(PostbackRepository::class, "")
    private val uriHandlerRepository by AOServiceLocatorContext.serviceLocator.inject(UriHandlerRepository::class, "")
    private val googleAdIdRepository by AOServiceLocatorContext.serviceLocator.inject(GoogleAdIdRepository::class, "")
    private val valueRepository by AOServiceLocatorContext.serviceLocator.inject(ValueRepository::class, "")
    private val configsRepository by AOServiceLocatorContext.serviceLocator.inject(ConfigsRepository::class, "")
    private val agreementRepository by AOServiceLocatorContext.serviceLocator.inject(AgreementRepository::class, "")

    /**
     * Delegates to the interface's own default instead of building a ViewModel, so no construction
     * happens in this overload; callers have to reach the overload with extras, as the helpers in
     * this package do.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super<ViewModelProvider.Factory>.create(modelClass)
    }

    /**
     * Chooses the ViewModel by class and wires in its dependencies; the argument lists differ per
     * type and must follow each constructor's parameter order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Built before the class is checked, so every request needs extras that can produce a
        // SavedStateHandle, including AOWebViewModel, which never receives it. In androidx,
        // createSavedStateHandle throws IllegalArgumentException when the extras lack the
        // saved-state registry owner or the ViewModel store owner.
        val savedStateHandleFromCreationExtras = extras.createSavedStateHandle()

        // Branches are tried top to bottom and the first true isAssignableFrom wins;
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes.
        // For example, a request for AOSortViewModel::class.java fails the first four checks and
        // matches on the fifth.
        return when {
            // Each result is cast to T without a runtime check, which the Suppress annotation
            // covers. When the requested class is exactly the listed class, the instance built has
            // the requested type.
            modelClass.isAssignableFrom(AOListPagerViewModel::class.java) -> AOListPagerViewModel(
                adsRepository,
                popupRepository,
                impressionRepository,
                parameterRepository,
                uriHandlerRepository,
                installPackageRepository,
                postbackRepository,
                participateRepository,
                eventTrackingRepository,
                savedStateHandleFromCreationExtras
            ) as T
            // Only this branch passes the handle as a named argument; the others pass it by
            // position as their last argument.
            modelClass.isAssignableFrom(AODetailViewModel::class.java) -> AODetailViewModel(
                adDetailRepository,
                parameterRepository,
                participateRepository,
                installPackageRepository,
                postbackRepository,
                uriHandlerRepository,
                savedStateHandle = savedStateHandleFromCreationExtras
            ) as T
            modelClass.isAssignableFrom(AOVideoDetailViewModel::class.java) -> AOVideoDetailViewModel(
                adDetailRepository,
                parameterRepository,
                participateRepository,
                installPackageRepository,
                postbackRepository,
                uriHandlerRepository,
                eventTrackingRepository,
                savedStateHandleFromCreationExtras
            ) as T
            // Needs only the parameter repository and the saved state.
            modelClass.isAssignableFrom(AOPopupViewModel::class.java) -> {
                AOPopupViewModel(parameterRepository, savedStateHandleFromCreationExtras) as T
            }
            modelClass.isAssignableFrom(AOSortViewModel::class.java) -> {
                AOSortViewModel(adsRepository, savedStateHandleFromCreationExtras) as T
            }
            // The only branch that builds its ViewModel without a SavedStateHandle.
            modelClass.isAssignableFrom(AOWebViewModel::class.java) -> {
                AOWebViewModel(
                    googleAdIdRepository,
                    userRepository,
                    parameterRepository,
                    adsRepository,
                    eventTrackingRepository,
                    sessionRepository,
                    uriHandlerRepository,
                    impressionRepository,
                    configsRepository,
                    valueRepository,
                    participateRepository,
                    installPackageRepository,
                    postbackRepository
                ) as T
            }
            // Receives the URI handler and configs repositories together with the saved state.
            modelClass.isAssignableFrom(AOShowViewModel::class.java) -> {
                AOShowViewModel(
                    uriHandlerRepository,
                    configsRepository,
                    savedStateHandleFromCreationExtras
                ) as T
            }
            // Among the list ViewModels, only this one gets the banner repository.
            modelClass.isAssignableFrom(AOListNormalViewModel::class.java) -> {
                AOListNormalViewModel(
                    adsRepository,
                    impressionRepository,
                    parameterRepository,
                    sessionRepository,
                    bannerRepository,
                    eventTrackingRepository,
                    savedStateHandleFromCreationExtras
                ) as T
            }
            modelClass.isAssignableFrom(AOListBrandViewModel::class.java) -> {
                AOListBrandViewModel(
                    adsRepository,
                    impressionRepository,
                    parameterRepository,
                    sessionRepository,
                    savedStateHandleFromCreationExtras
                ) as T
            }
            // Like the sort branch, takes the ads repository and the saved state.
            modelClass.isAssignableFrom(AOSplashViewModel::class.java) -> {
                AOSplashViewModel(adsRepository, savedStateHandleFromCreationExtras) as T
            }
            // Takes much the same repositories as AOWebViewModel, minus installPackage's position
            // match, in a different order and with the handle added last, so arguments cannot be
            // copied across between the two.
            modelClass.isAssignableFrom(AOListWebViewModel::class.java) -> {
                AOListWebViewModel(
                    googleAdIdRepository,
                    userRepository,
                    adsRepository,
                    eventTrackingRepository,
                    sessionRepository,
                    impressionRepository,
                    valueRepository,
                    uriHandlerRepository,
                    configsRepository,
                    parameterRepository,
                    participateRepository,
                    postbackRepository,
                    installPackageRepository,
                    savedStateHandleFromCreationExtras
                ) as T
            }
            modelClass.isAssignableFrom(AOParticipateViewModel::class.java) -> {
                AOParticipateViewModel(
                    participateRepository,
                    uriHandlerRepository,
                    savedStateHandleFromCreationExtras,
                ) as T
            }
            // Built from the saved state alone, with no repositories.
            modelClass.isAssignableFrom(AODetailInfoViewModel::class.java) -> {
                AODetailInfoViewModel(savedStateHandleFromCreationExtras) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
