package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth2.SyncDependencies
import app.componentholder.ComponentMarker
import app.effect3.EffectChannelImpl
import app.analytics.userproperty.PageViewModel
import app.coupon.progress2.CouponProgressViewModel
import app.flags.RankingMarketTypeViewModel
import app.main.FolderSignUpViewModel
import app.main.HomeViewModel
import app.main.MainScreenViewModel
import app.reward.CouponHandler
import app.reward.NotificationHandler
import app.reward.PointHandler
import com.google.common.collect.ImmutableSet
import com.meltatec.feature.ably.data.impl.CouponDataSource
import com.meltatec.feature.ably.data.impl.DeepLinkDataSource
import com.meltatec.feature.ably.data.impl.PointRepositoryImpl
import com.meltatec.feature.ably.data.impl.TrackingLinkRepository
import app.main.WebViewViewModel
import app.market.ranking.MarketFilterViewModel
import app.market.ranking.RankingFilterStartViewModel
import app.screen.ScreenModel
import com.meltatec.feature.ably.data.impl.FilterRepositoryImpl
import com.meltatec.feature.ably.data.impl.GarneRixRepository
import com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel
import garnerix.GarneRixPreviewState
import io.PopupFlowViewModel
import screen.ScreenViewModel
import app.main.LikeTabViewModel
import app.main.MainTabViewModel
import com.meltatec.feature.ably.data.impl.CartApiClient
import home.logo.HomeLogoHandlerImpl
import app.main.SplashViewModel
import app.assembly.ComponentActionHandler
import app.auth2.FenbeRiaDetailUseCase
import app.cart.recommend.CartPurchaseHandler
import app.cart.recommend.FenbeRiaPresenter
import app.cart.recommend.GoodsClickHandler
import app.cart.recommend.GoodsFeedbackActions
import app.goods.carousel.GoodsItemPresenter
import app.goods.carousel.GoodsItemPresenter2
import app.main.GarneRixGoodsViewModel
import app.ranking.filter.RankingFilterViewModel
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import selreno.SelreNoMapper
import app.camera.util.FolderListViewModel2
import app.config.constants.OverviewViewModel
import app.counter.MarketItemPresenter2
import app.counter.MarketStandardItem
import app.flags.RankingMarketListViewModel
import app.market3.MarketFavoriteToggler
import app.market3.ScreenNavigator
import app.overview2.OverviewCategoryHolder
import app.overview2.OverviewIconHolder
import calbetor.presenter.CalbeTorPresenter
import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.util.entity.logging.Logging
import folder.ui.FolderItem
import app.main.LikedGoodsViewModel
import com.meltatec.feature.ably.viewmodel.usecase.SearchViewModel
import folder.ui.FolderFilterViewModel
import app.counter.NewGoodsMarketsPresenter
import app.goods.market.NewGoodsMarketsViewModel
import app.activityresult2.CategoryFilterViewModelImpl
import app.activityresult2.ElbeZoViewModel
import com.meltatec.feature.ably.data.impl.SplashImageFetcher
import dagger.hilt.android.ViewModelLifecycle
import notification.NewNotificationViewModel
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import screen.ScreenContext
import screen.ScreenStateHolder

/**
 * The view-model component of the start's activities (StartActivityComponent): Hilt's view-model
 * factory builds one per view model with the view model's SavedStateHandle, and takes the view
 * model from [getHiltViewModelMap]. Each screen view model gets its own ScreenContext.
 */
class StartViewModelComponent(
    val component: AppComponent,
    val module: AppScopeComponent,
    val handle: SavedStateHandle,
) : dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ComponentMarker {

    fun createScreenContext(): ScreenContext = ScreenContext(
        module.sessionTrackerProvider.get(),
        ScreenStateHolder(emptyMap()),
        component.analyticsTrackerHub,
        handle,
        EffectChannelImpl(),
        component.coroutineDelegate.get(),
    )

    fun createSyncDependencies(): SyncDependencies = SyncDependencies(
        component.configRepository.get(),
        component.tokenRepository.get(),
        component.routeProvider.get(),
        component.userProvider.get(),
        component.recommendRepository.get(),
        component.coroutineDelegate.get(),
    )

    /** One add-to-cart flow of a goods card, reporting through the card's screen. */
    fun createCartPurchaseHandler(screenContext: ScreenContext): CartPurchaseHandler = CartPurchaseHandler(
        component.recommendSheetRepository.get(),
        component.sessionRepository.get(),
        component.cartRepository.get(),
        component.routeProvider.get(),
        component.cartSelectionSnapshot.get(),
        component.cartUpsellCouponsState.get(),
        component.couponProgressAddedCarts.get(),
        screenContext,
    )

    fun createFenbeRiaPresenter(screenContext: ScreenContext): FenbeRiaPresenter = FenbeRiaPresenter(
        FenbeRiaDetailUseCase(component.routeProvider.get(), component.wishlistProvider.get(), component.userProvider.get()),
        component.homeRepository.get(),
        component.wishlistProvider.get(),
        screenContext,
    )

    /** The goods cards of one screen (both card kinds), each card with its own use cases over the screen's context. */
    fun createGoodsCardMapper(screenContext: ScreenContext): SelreNoMapper = SelreNoMapper(
        object : GoodsItemPresenter.GoodsItemFactory {
            override fun create(goods: GoodsCore, render: SelreNo, logging: Logging) = GoodsItemPresenter(
                goods, render, logging,
                component.wishlistProvider.get(),
                component.homeRepository.get(),
                component.sessionRepository.get(),
                createFenbeRiaPresenter(screenContext),
                GoodsFeedbackActions(component.exposureRepository.get(), screenContext),
                GoodsClickHandler(component.homeRepository.get(), screenContext),
                ComponentActionHandler(component.recommendRepository.get(), screenContext),
                createCartPurchaseHandler(screenContext),
                screenContext,
            )
        },
        object : GoodsItemPresenter2.GoodsItemPresenterFactory {
            override fun create(goods: GoodsStandard, render: SelreNo, logging: Logging) = GoodsItemPresenter2(
                goods, render, logging,
                component.wishlistProvider.get(),
                component.homeRepository.get(),
                component.sessionRepository.get(),
                createFenbeRiaPresenter(screenContext),
                GoodsFeedbackActions(component.exposureRepository.get(), screenContext),
                GoodsClickHandler(component.homeRepository.get(), screenContext),
                createCartPurchaseHandler(screenContext),
                screenContext,
            )
        },
    )

    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
        dagger.internal.LazyClassKeyMap.of(
            mapOf<String, javax.inject.Provider<ViewModel>>(
                SPLASH to javax.inject.Provider {
                    SplashViewModel(
                        createScreenContext(),
                        createSyncDependencies(),
                        SplashImageFetcher(component.configRepository.get()),
                    )
                },
                MAIN_TAB to javax.inject.Provider {
                    MainTabViewModel(
                        handle,
                        component.configRepository.get(),
                        component.preferenceProvider.get(),
                        module.metricsRegistryProvider.get(),
                        createScreenContext(),
                    )
                },
                NEW_NOTIFICATION to javax.inject.Provider {
                    NewNotificationViewModel(
                        component.sessionProvider.get(),
                        component.notificationRepository.get(),
                        createScreenContext(),
                    )
                },
                HOME to javax.inject.Provider {
                    // The logo handler reports through the home screen's own context.
                    val screenContext = createScreenContext()
                    HomeViewModel(
                        handle,
                        component.configRepository.get(),
                        component.appSessionProvider.get(),
                        component.preferenceProvider.get(),
                        CartApiClient(component.apiProvider.get()),
                        component.apiProvider.get(),
                        HomeLogoHandlerImpl(component.configRepository.get(), screenContext),
                        component.sessionProvider.get(),
                        screenContext,
                    )
                },
                LIKE_TAB to javax.inject.Provider {
                    LikeTabViewModel(handle, component.preferenceProvider.get(), createScreenContext())
                },
                // Every BaseFragment's own screen model, and the tabs' shared ScreenModel.
                SCREEN to javax.inject.Provider { ScreenViewModel.ScreenViewModelImpl(createScreenContext()) },
                SCREEN_IMPL to javax.inject.Provider { ScreenViewModel.ScreenViewModelImpl(createScreenContext()) },
                SCREEN_MODEL to javax.inject.Provider { ScreenModel(createScreenContext()) },
                PAGE to javax.inject.Provider { PageViewModel(handle, createScreenContext()) },
                WEB_VIEW to javax.inject.Provider {
                    WebViewViewModel(handle, component.routeProvider.get(), createScreenContext())
                },
                POPUP_FLOW to javax.inject.Provider {
                    PopupFlowViewModel(
                        component.popupRepository.get(),
                        createScreenContext(),
                    )
                },
                COUPON_PROGRESS to javax.inject.Provider {
                    CouponProgressViewModel(
                        component.aboutProvider.get(),
                        CartApiClient(component.apiProvider.get()),
                        component.couponProgressAddedCarts.get(),
                        component.cartSelectionSnapshot.get(),
                        component.routeProvider.get(),
                        createScreenContext(),
                    )
                },
                FOLDER_SIGN_UP to javax.inject.Provider {
                    FolderSignUpViewModel(component.folderRepository.get(), createScreenContext())
                },
                RANKING_MARKET_TYPE to javax.inject.Provider {
                    RankingMarketTypeViewModel(
                        handle,
                        component.marketRepository.get(),
                        component.preferenceProvider.get(),
                        createScreenContext(),
                    )
                },
                MARKET_FILTER to javax.inject.Provider {
                    MarketFilterViewModel(
                        FilterRepositoryImpl(component.apiProvider.get()),
                        component.routeProvider.get(),
                        component.resourceStrings.get(),
                        createScreenContext(),
                    )
                },
                RANKING_FILTER_START to javax.inject.Provider {
                    RankingFilterStartViewModel(
                        handle,
                        FilterRepositoryImpl(component.apiProvider.get()),
                        component.resourceStrings.get(),
                        createScreenContext(),
                    )
                },
                MAIN_SCREEN to javax.inject.Provider {
                    // DeepLinkActivity's rewards (coupon, points, notifications) report through its context.
                    val screenContext = createScreenContext()
                    val core = component.coreDatabase.get()
                    MainScreenViewModel(
                        CouponHandler(
                            CouponDataSource(
                                component.apiProvider.get(), core.marketFavoriteRepository(), component.userDatabase.get().measure,
                                component.coroutineDelegate.get(), core.couponIssueDao(),
                            ),
                            component.resourceStrings.get(),
                            screenContext,
                        ),
                        PointHandler(PointRepositoryImpl(component.apiProvider.get()), screenContext),
                        NotificationHandler(component.notificationRepository.get(), screenContext),
                        DeepLinkDataSource(component.apiProvider.get(), ImmutableSet.copyOf(component.okHttpClient.get().interceptors)),
                        TrackingLinkRepository(component.apiProvider.get()),
                        component.appSessionProvider.get(),
                        screenContext,
                    )
                },
                TODAY_META to javax.inject.Provider {
                    TodayMetaViewModel(
                        component.configRepository.get(),
                        component.preferenceProvider.get(),
                        component.historyRepository.get(),
                        GarneRixRepository(component.apiProvider.get(), component.configProvider.get()),
                        GarneRixPreviewState(),
                        component.userProvider.get(),
                        createScreenContext(),
                    )
                },
                GARNE_RIX_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    GarneRixGoodsViewModel(
                        screenContext,
                        component.goodsRepository.get(),
                        createGoodsCardMapper(screenContext),
                        object : RankingFilterViewModel.ViewModelFactory {
                            override fun create(requestReset: (Map<String, Any>) -> Unit) = RankingFilterViewModel(
                                requestReset, component.filterRepository.get(), component.preferenceProvider.get(), screenContext,
                            )
                        },
                    )
                },
                RANKING_MARKET_LIST to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    RankingMarketListViewModel(
                        handle,
                        component.marketRepository.get(),
                        object : MarketStandardItem.StandardMarketFactory {
                            override fun create(targetMarket: MarketStandard, logging: Logging, sortKeyProvider: () -> String?) =
                                MarketItemPresenter2(
                                    targetMarket, logging, sortKeyProvider, component.marketRepository.get(),
                                    MarketFavoriteToggler(component.marketRepository.get(), screenContext),
                                    ScreenNavigator(screenContext), screenContext,
                                )
                        },
                        screenContext,
                    )
                },
                OVERVIEW to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    OverviewViewModel(
                        screenContext,
                        component.overviewRepository.get(),
                        { CalbeTorPresenter(it, component.adLoader.get(), screenContext) },
                        { OverviewCategoryHolder(it, screenContext) },
                        { OverviewIconHolder(it, screenContext) },
                        module.metricsRegistryProvider.get(),
                    )
                },
                FOLDER_LIST to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    FolderListViewModel2(
                        component.routeProvider.get(),
                        component.folderRepository.get(),
                        object : FolderItem.Factory {
                            override fun create(folder: Folder) = FolderItem(folder, component.folderRepository.get(), screenContext)
                        },
                        screenContext,
                    )
                },
                WEB_VIEW_SCREEN to javax.inject.Provider {
                    app.webview.viewmodel.WebViewViewModel(
                        handle, component.connectionState.get(), module.metricsRegistryProvider.get(), createScreenContext(),
                    )
                },
                LIKED_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    LikedGoodsViewModel(
                        component.configProvider.get(),
                        component.routeProvider.get(),
                        component.folderRepository.get(),
                        component.calendarRepository.get(),
                        component.preferenceProvider.get(),
                        createGoodsCardMapper(screenContext),
                        component.adLoader.get(),
                        FolderFilterViewModel(
                            component.sortSource.get(), component.folderRepository.get(), component.sessionRepository.get(),
                            SearchViewModel(screenContext), screenContext,
                        ),
                        module.metricsRegistryProvider.get(),
                        screenContext,
                    )
                },
                NEW_GOODS_MARKETS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    NewGoodsMarketsViewModel(
                        object : NewGoodsMarketsPresenter.Factory {
                            override fun create() = NewGoodsMarketsPresenter(
                                screenContext, component.marketRepository.get(), ScreenNavigator(screenContext), component.preferenceProvider.get(),
                            )
                        },
                        javax.inject.Provider { CategoryFilterViewModelImpl(component.filterRepository.get(), SearchViewModel(screenContext), screenContext) },
                        javax.inject.Provider {
                            ElbeZoViewModel(screenContext, component.garneRixRepository.get(), component.routeProvider.get(), component.notificationChannelManager.get())
                        },
                        createGoodsCardMapper(screenContext),
                        module.metricsRegistryProvider.get(),
                        component.goodsRepository.get(),
                        screenContext,
                    )
                },
                SEARCH to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    oj.SearchViewModel(
                        handle,
                        component.configRepository.get(),
                        component.searchKeywordRepository.get(),
                        module.configLoaderProvider.get(),
                        component.preferenceProvider.get(),
                        { CalbeTorPresenter(it, component.adLoader.get(), screenContext) },
                        screenContext,
                    )
                },
            ),
        )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    class Builder(
        private val component: AppComponent,
        private val module: AppScopeComponent,
    ) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            this.handle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): dagger.hilt.android.components.ViewModelComponent =
            StartViewModelComponent(component, module, checkNotNull(handle))
    }

    companion object {
        private const val SPLASH = "app.main.SplashViewModel"
        private const val MAIN_TAB = "app.main.MainTabViewModel"
        private const val NEW_NOTIFICATION = "notification.NewNotificationViewModel"
        private const val HOME = "app.main.HomeViewModel"
        private const val LIKE_TAB = "app.main.LikeTabViewModel"
        private const val SCREEN = "screen.ScreenViewModel"
        private const val SCREEN_IMPL = "screen.ScreenViewModel${'$'}ScreenViewModelImpl"
        private const val SCREEN_MODEL = "app.screen.ScreenModel"
        private const val PAGE = "app.analytics.userproperty.PageViewModel"
        private const val WEB_VIEW = "app.main.WebViewViewModel"
        private const val POPUP_FLOW = "io.PopupFlowViewModel"
        private const val COUPON_PROGRESS = "app.coupon.progress2.CouponProgressViewModel"
        private const val FOLDER_SIGN_UP = "app.main.FolderSignUpViewModel"
        private const val RANKING_MARKET_TYPE = "app.flags.RankingMarketTypeViewModel"
        private const val MARKET_FILTER = "app.market.ranking.MarketFilterViewModel"
        private const val RANKING_FILTER_START = "app.market.ranking.RankingFilterStartViewModel"
        private const val MAIN_SCREEN = "app.main.MainScreenViewModel"
        private const val TODAY_META = "com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel"
        private const val GARNE_RIX_GOODS = "app.main.GarneRixGoodsViewModel"
        private const val RANKING_MARKET_LIST = "app.flags.RankingMarketListViewModel"
        private const val OVERVIEW = "app.config.constants.OverviewViewModel"
        private const val FOLDER_LIST = "app.camera.util.FolderListViewModel2"
        private const val WEB_VIEW_SCREEN = "app.webview.viewmodel.WebViewViewModel"
        private const val LIKED_GOODS = "app.main.LikedGoodsViewModel"
        private const val NEW_GOODS_MARKETS = "app.goods.market.NewGoodsMarketsViewModel"
        private const val SEARCH = "oj.SearchViewModel"

        /** The view models this component makes, by class name (Hilt's key set). */
        val KEYS: Map<String, Boolean> = mapOf(
            SPLASH to true,
            MAIN_TAB to true,
            NEW_NOTIFICATION to true,
            HOME to true,
            LIKE_TAB to true,
            SCREEN to true,
            SCREEN_IMPL to true,
            SCREEN_MODEL to true,
            PAGE to true,
            WEB_VIEW to true,
            POPUP_FLOW to true,
            COUPON_PROGRESS to true,
            FOLDER_SIGN_UP to true,
            RANKING_MARKET_TYPE to true,
            MARKET_FILTER to true,
            RANKING_FILTER_START to true,
            MAIN_SCREEN to true,
            TODAY_META to true,
            GARNE_RIX_GOODS to true,
            RANKING_MARKET_LIST to true,
            OVERVIEW to true,
            FOLDER_LIST to true,
            WEB_VIEW_SCREEN to true,
            LIKED_GOODS to true,
            NEW_GOODS_MARKETS to true,
            SEARCH to true,
        )
    }
}
