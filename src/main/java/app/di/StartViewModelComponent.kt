/*
 * Builds the view models of the start activities for Hilt: a Builder collects the
 * SavedStateHandle, build() makes one component for one view model, and getHiltViewModelMap hands
 * Hilt a provider per view-model class name. The providers assemble each view model from the app
 * graph (component), the app-scope component (module) and the handle, mostly with a new context
 * from createScreenContext. The create* helpers build shared pieces, such as coupon and order
 * repositories, the goods card mapper and the component state mapper, over one screen context, so
 * a screen's cards and items hold the same context as its view model. The class-name constants key
 * both the provider map and KEYS.
 */
package app.di

import goodsdetail.createGoodsDetailViewModel
import goodsdetail.createGoodsDetailListViewModel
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
import app.assembly.ComponentScreenViewModel2
import app.ui.menu.CartMenuItemState
import app.ui.menu.MenuState
import app.ui.menu.RefetchableMenuItem
import app.ui.menu.SearchMenuItem
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import pelnevio.SyroLixViewModel
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider
import com.meltatec.feature.ably.domain.dto.component.filter.FilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.FilterChipGroup
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox
import com.meltatec.feature.ably.domain.dto.component.filter.FilterOneCheckbox
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleGroup
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter
import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType
import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic
import com.meltatec.feature.ably.domain.dto.component.header.ComponentOverlineTimer
import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleToggle
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import com.meltatec.feature.ably.domain.dto.component.item.Icon
import com.meltatec.feature.ably.domain.dto.component.item.ImageChipItem
import com.meltatec.feature.ably.domain.dto.component.item.NonEntryMarket
import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide
import com.meltatec.feature.ably.domain.dto.component.item.OneCheckbox
import com.meltatec.feature.ably.domain.dto.component.item.OutfitCard
import com.meltatec.feature.ably.domain.dto.component.item.ProxyBody
import com.meltatec.feature.ably.domain.entity.CompanyInfo
import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCard
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCardBody
import com.meltatec.feature.ably.domain.entity.brand.Magazine
import com.meltatec.feature.ably.domain.entity.market.MarketBrandingAds
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.feature.ably.domain.entity.onboarding.OnboardingCard
import com.meltatec.feature.ably.domain.entity.promotion.NeonBanner
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.commerce.domain.dto.component.item.AssembleFilterGoodsListBody
import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar
import com.meltatec.feature.commerce.domain.dto.component.item.SortingGoodsList
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardBody
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import app.assembly.BannerType
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListItemType
import component.presentation.SlotProvider
import mapper.GoodsCoreMapper
import mapper.PrimaryCardMapper
import app.assembly.ComponentRenderers
import app.assembly.ComponentScreenViewModel
import app.assembly.RecentKeywordCycler
import app.auth2.CouponDownloadUseCase2
import app.config2.AppEnvironment
import app.counter.MarketItemPresenter
import app.counter.MarketItemViewModel
import app.coupon.state2.AssembleFilterViewModel
import app.coupon.state2.BannerWithActionButtonItem
import app.coupon.state2.BannerWithGoodsCardList
import app.coupon.state2.BrandingVideoItem
import app.coupon.state2.CheckboxFilterGroup
import app.coupon.state2.CompanyInfoItem
import app.coupon.state2.CouponViewModel
import app.coupon.state2.DescriptionItem
import app.coupon.state2.DividerItem
import app.coupon.state2.MagazineList
import app.coupon.state2.NonEntryMarketItem
import app.coupon.state2.NotificationGuideItem
import app.coupon.state2.ProxyViewModel
import app.coupon.state2.SortingGoodsItem
import app.filter.state.CheckboxItemState
import app.filter.state.FilterItemStates
import app.filter.state.ThreeColFilterStateImpl
import app.filter.state2.ChipGroupState
import app.filter.state2.MultiCheckboxRowsState
import app.filter.state2.MultiCheckboxState
import app.filter.state2.OneCheckboxState
import app.filter.state2.RadioFilterState2
import app.filter.state2.ScreenItemState
import app.filter.state2.SingleGroupState
import app.goods.carousel.CouponCard
import app.goods.carousel.CouponCardFactories
import app.goods.carousel.GoodsCarouselViewModel
import app.goods.carousel.IssuableCouponCard
import app.headertoggle.OneLineDynamicHeader
import app.headertoggle.OverlineTimerHeader
import app.headertoggle.SelectableTitleHeader
import app.headertoggle.TitleSegmentsHeader
import app.headertoggle.TitleToggleHeader
import app.icon2.IconState
import app.icon2.IconStateImpl
import app.onboarding2.OnboardingPresenter
import app.outfit.OutfitCardItem
import app.outfit.action.ScreenDependencies
import com.google.common.collect.ImmutableMap
import com.meltatec.feature.ably.data.impl.DeletedNotificationGuidesStore
import com.meltatec.feature.ably.viewmodel.usecase.AuthRequester
import com.meltatec.feature.ably.viewmodel.usecase.CouponDownloadUseCase
import com.meltatec.util.entity.logging.LoggableItem
import component.presentation.ComponentStateMapper
import coupon.download2.DownloadableCouponsViewModel
import coupon.download2.DownloadedCouponsPresenter
import offerwall.keys.NeonBannerPresenter
import offerwall.keys.PromotionBannerPresenter
import ui.imagechip.ImageChipPresenter
import viewitem.ViewItem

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

    /** The member's coupons and cart over the API (the coupon screens' CouponRepository). */
    fun createCouponDataSource(): CouponDataSource = CouponDataSource(
        component.apiProvider.get(), component.coreDatabase.get().marketFavoriteRepository(), component.userDatabase.get().measure,
        component.coroutineDelegate.get(), component.coreDatabase.get().couponIssueDao(), createOrderRepository(),
    )

    /** The goods' reviews over the API (list, detail, writing, photos). */
    fun createReviewApi(): com.garlatec.android.datasource.api.ReviewAPI =
        LegacyApi.create(component, com.garlatec.android.datasource.api.ReviewAPI::class.java)

    /** The order being placed over the API (orders/information, product checkout). */
    fun createOrderRepository(): com.meltatec.feature.ably.data.impl.OrderRepository =
        com.meltatec.feature.ably.data.impl.OrderRepository(component.apiProvider.get(), component.preferenceProvider.get())

    /**
     * Builds a new context on every call, with a fresh state map, a fresh EffectChannelImpl, this
     * component's handle, the session tracker and the coroutine delegate. Two view models
     * therefore never share a context unless a provider passes one result to both, as HOME, the
     * goods-card helpers and the state mapper do.
     */
    fun createScreenContext(): ScreenContext {
        // The screen's states: the player list its video items take from the screen (VideoChildParent).
        val states = HashMap<kotlin.reflect.KClass<out screen.ScreenState>, screen.ScreenState>()
        // The map goes into ScreenStateHolder before the video entry is put in it, because
        // playlistManager takes the finished context as its argument; the also block runs right
        // after construction, so the entry is present before the context is returned. The tracker
        // hub is passed as the provider itself, not as a value read with get().
        return ScreenContext(
            module.sessionTrackerProvider.get(),
            ScreenStateHolder(states),
            component.analyticsTrackerHub,
            handle,
            EffectChannelImpl(),
            component.coroutineDelegate.get(),
        ).also { states[app.playback.VideoChildParent::class] = app.playback.playlistManager(it) }
    }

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

    /**
     * Each call builds a new presenter and a new FenbeRiaDetailUseCase; the goods card mapper
     * calls this once for every card it creates, so no two cards share one. The wishlist provider
     * is read twice, once for the use case and once for the presenter.
     */
    fun createFenbeRiaPresenter(screenContext: ScreenContext): FenbeRiaPresenter = FenbeRiaPresenter(
        FenbeRiaDetailUseCase(component.routeProvider.get(), component.wishlistProvider.get(), component.userProvider.get()),
        component.homeRepository.get(),
        component.wishlistProvider.get(),
        screenContext,
    )

    /** The market rows of a market list, each with its favourite toggle and navigation over the screen's context. */
    fun createStandardMarketFactory(screenContext: ScreenContext): MarketStandardItem.StandardMarketFactory = object : MarketStandardItem.StandardMarketFactory {
        // Called once per market row: each row gets its own MarketFavoriteToggler and
        // ScreenNavigator, and the market repository is read twice, once for the presenter and
        // once for the toggler. sortKeyProvider is handed on as a function, not evaluated here, so
        // the sort key is read whenever the row calls it.
        override fun create(targetMarket: MarketStandard, logging: Logging, sortKeyProvider: () -> String?) =
            MarketItemPresenter2(
                targetMarket, logging, sortKeyProvider, component.marketRepository.get(),
                MarketFavoriteToggler(component.marketRepository.get(), screenContext),
                ScreenNavigator(screenContext), screenContext,
            )
    }

    /** The goods cards of one screen (both card kinds), each card with its own use cases over the screen's context. */
    fun createGoodsCardMapper(screenContext: ScreenContext): SelreNoMapper = SelreNoMapper(
        object : GoodsItemPresenter.GoodsItemFactory {
            // The GoodsCore card kind: every call builds a fresh FenbeRia presenter, feedback
            // actions, click handler, component action handler and cart purchase handler, all over
            // the mapper's screen context. Only this kind gets a ComponentActionHandler; the
            // GoodsStandard kind takes one argument fewer, so the two constructors are kept apart
            // when adding a dependency.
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
            // The GoodsStandard card kind: the same pieces as the GoodsCore kind minus the
            // ComponentActionHandler, again built anew for each card, with the cart purchase
            // handler just before the context.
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

    /**
     * The item states of one component screen (ComponentScreenViewModel's ItemListTransformer): each
     * state factory creates its state over the screen's context. Card lists map goods and primary
     * cards (the other card-list mappers don't compile yet).
     */
    internal fun createComponentStateMapper(screenContext: ScreenContext): ComponentStateMapper {
        // One goods card mapper for the whole screen: it is passed to the state mapper itself, the
        // goods-card slot, the carousel, calendar coupon, branding video, banner-with-goods and
        // assemble-filter states, so all of them create cards through the same two factories and
        // this context.
        val goodsCardMapper = createGoodsCardMapper(screenContext)
        // Shared by requireMemberUseCase and every calendar coupon state the mapper creates, so
        // both reach the same AuthRequester object over this screen's context.
        val authRequester = AuthRequester(component.routeProvider.get(), screenContext)
        // Built once per mapper and handed to every outfit card's ScreenDependencies and every
        // downloadable-coupons state the mapper creates.
        val requireMemberUseCase = CouponDownloadUseCase(component.routeProvider.get(), authRequester)
        // One download use case per mapper over a coupon data source of its own;
        // createCouponDataSource builds a new data source, with a new order repository inside, on
        // each call. Downloadable-coupons lists and issuable coupon cards share this use case and
        // so that one data source.
        val downloadCouponUseCase = CouponDownloadUseCase2(
            createCouponDataSource(),
            component.routeProvider.get(),
            component.couponEventHub.get(),
        )
        // Arguments are positional: the goods mapper, the card-list slot map, one factory per item
        // kind, then the preference provider's value and the context. Every factory is an object
        // whose create closes over screenContext, so items made at any later time still get this
        // screen's context.
        return ComponentStateMapper(
            goodsCardMapper,
            ImmutableMap.of<CardListItemType, SlotProvider>(
                CardListItemType.GOODS_CARD, GoodsCoreMapper(goodsCardMapper),
                CardListItemType.PRIMARY_CARD, PrimaryCardMapper(component.adLoader.get(), screenContext),
            ),
            object : MarketItemViewModel.MarketItemFactory {
                // The same shape as createStandardMarketFactory's rows but for MarketCore and
                // without a sort-key function; each market item gets its own toggler and navigator
                // over this context.
                override fun create(targetMarket: MarketCore, logging: Logging) = MarketItemPresenter(
                    targetMarket, logging, component.marketRepository.get(),
                    MarketFavoriteToggler(component.marketRepository.get(), screenContext), ScreenNavigator(screenContext), screenContext,
                )
            },
            object : DescriptionItem.Factory {
                // A description item takes only its card data, its logging and the context, with
                // no repository.
                override fun create(description: DescriptionCard, logging: Logging) = DescriptionItem(description, logging, screenContext)
            },
            object : DividerItem.Factory {
                // The divider's data type comes from a separate section-item package, unlike the
                // component DTOs the other items take.
                override fun create(divider: Divider, logging: Logging) = DividerItem(divider, logging, screenContext)
            },
            IconState.IconStateFactory(object : IconStateImpl.StateImplFactory {
                // IconState.IconStateFactory wraps this inner factory; the banner type chosen by
                // the caller goes straight to IconStateImpl together with the icon and its
                // logging.
                override fun create(item: Icon, logging: Logging, viewType: BannerType) = IconStateImpl(item, logging, viewType, screenContext)
            }),
            object : ImageChipPresenter.Factory {
                // Image chips, like descriptions, get only their data, logging and the context.
                override fun create(item: ImageChipItem, logging: Logging) = ImageChipPresenter(item, logging, screenContext)
            },
            object : SortingGoodsItem.SortingGoodsItemFactory {
                // The sorting list item is keyed by an itemId that the caller supplies, alongside
                // its list data and logging.
                override fun create(itemId: Long, item: SortingGoodsList, logging: Logging) = SortingGoodsItem(itemId, item, logging, screenContext)
            },
            object : NotificationGuideItem.Factory {
                // Each guide gets a new DeletedNotificationGuidesStore over the preference
                // provider's value; stores of different guides are separate objects over that same
                // provider.
                override fun create(notificationGuide: NotificationGuide, logging: Logging) = NotificationGuideItem(
                    notificationGuide, logging, DeletedNotificationGuidesStore(component.preferenceProvider.get()), screenContext,
                )
            },
            object : TitleToggleHeader.TitleToggleHeaderFactory {
                // Only the title-toggle header also takes the session repository; the other
                // headers take their item, a position where one is given, and the context.
                override fun create(headerType: ComponentHeaderType, nav: LoggableItem<ComponentTitleToggle>, position: Long) =
                    TitleToggleHeader(headerType, nav, position, component.sessionRepository.get(), screenContext)
            },
            object : SelectableTitleHeader.SelectableTitleHeaderFactory {
                // The position is a Long from the caller, passed through unchanged next to the
                // selectable title and its logging.
                override fun create(item: ComponentSelectableTitle, logging: Logging, position: Long) =
                    SelectableTitleHeader(item, logging, position, screenContext)
            },
            object : TitleSegmentsHeader.TitleSegmentsHeaderFactory {
                // Takes a LoggableItem, which carries the segments and their logging together,
                // instead of separate item and logging arguments.
                override fun create(loggableItem: LoggableItem<ComponentTitleSegments>, position: Long) =
                    TitleSegmentsHeader(loggableItem, position, screenContext)
            },
            object : OverlineTimerHeader.OverlineTimerHeaderFactory {
                // The overline-timer header takes no position, and neither does the one-line
                // dynamic header.
                override fun create(overlineTimer: LoggableItem<ComponentOverlineTimer>) = OverlineTimerHeader(overlineTimer, screenContext)
            },
            object : OneLineDynamicHeader.OneLineDynamicHeaderFactory {
                override fun create(nav: LoggableItem<ComponentOneLineDynamic>) = OneLineDynamicHeader(nav, screenContext)
            },
            object : CheckboxFilterGroup.CheckboxFilterGroupFactory {
                // The group gets the whole list of checkbox filters with one group id, rather than
                // one state per filter.
                override fun create(groupId: Long, filters: List<LoggableItem<CheckboxFilters>>, logging: Logging) =
                    CheckboxFilterGroup(groupId, filters, logging, screenContext)
            },
            object : CheckboxItemState.Factory {
                // index is the checkbox's position, a Long from the caller.
                override fun create(loggableItem: LoggableItem<OneCheckbox>, index: Long) = CheckboxItemState(loggableItem, index, screenContext)
            },
            object : CompanyInfoItem.Factory {
                // Company info is one of the few items here without a logging argument.
                override fun create(companyInfo: CompanyInfo) = CompanyInfoItem(companyInfo, screenContext)
            },
            object : FilterItemStates.Factory {
                // FilterItemStates receives six nested factories, one per filter kind, all closing
                // over the same screenContext. logging may be null; it goes on as is to the
                // chip-group, one-checkbox, multi-checkbox and single-group states, while the
                // screen-item and radio states get none.
                override fun create(itemId: Long, item: FilterBody, logging: Logging?) = FilterItemStates(
                    itemId, item, logging,
                    object : ScreenItemState.ScreenItemStateFactory {
                        // The screen item state gets only its id besides the context.
                        override fun create(id: Long) = ScreenItemState(id, screenContext)
                    },
                    object : RadioFilterState2.RadioFilterStateFactory {
                        // The radio state gets the whole FilterBody, not a narrower filter type
                        // like the other states.
                        override fun create(id: Long, filterBody: FilterBody) = RadioFilterState2(id, filterBody, screenContext)
                    },
                    object : ChipGroupState.ChipGroupStateFactory {
                        // A nullable logging is passed straight through to the chip group.
                        override fun create(id: Long, filterChipGroup: FilterChipGroup, logging: Logging?) =
                            ChipGroupState(id, filterChipGroup, logging, screenContext)
                    },
                    object : OneCheckboxState.OneCheckboxStateFactory {
                        override fun create(id: Long, oneCheckbox: FilterOneCheckbox, logging: Logging?) =
                            OneCheckboxState(id, oneCheckbox, logging, screenContext)
                    },
                    object : MultiCheckboxState.MultiCheckboxStateFactory {
                        override fun create(id: Long, multiCheckbox: FilterMultiCheckbox, logging: Logging?) =
                            MultiCheckboxState(id, multiCheckbox, logging, screenContext)
                    },
                    object : SingleGroupState.SingleGroupStateFactory {
                        override fun create(id: Long, singleGroup: FilterSingleGroup, logging: Logging?) =
                            SingleGroupState(id, singleGroup, logging, screenContext)
                    },
                )
            },
            object : MultiCheckboxRowsState.MultiCheckboxRowsStateFactory {
                // The rows come as their own list next to the body, and the body itself may be
                // null.
                override fun create(id: Long, body: MultiCheckboxFilterBody?, rows: List<MultiCheckboxFilterRow>, logging: Logging?) =
                    MultiCheckboxRowsState(id, body, rows, logging, screenContext)
            },
            object : OutfitCardItem.OutfitCardItemFactory {
                // The outfit card gets the outfit repository twice, once inside ScreenDependencies
                // with requireMemberUseCase and once directly; both are read from the provider
                // when the card is created.
                override fun create(item: OutfitCard, logging: Logging) = OutfitCardItem(
                    item, logging, ScreenDependencies(requireMemberUseCase, component.outfitRepository.get(), screenContext),
                    component.outfitRepository.get(), screenContext,
                )
            },
            object : PromotionBannerPresenter.PromotionBannerPresenterFactory {
                // delayMillis comes from the caller; the banner also gets the preference
                // provider's value.
                override fun create(item: PromotionBanner, logging: Logging, delayMillis: Long) =
                    PromotionBannerPresenter(item, logging, delayMillis, component.preferenceProvider.get(), screenContext)
            },
            object : NeonBannerPresenter.NeonBannerPresenterFactory {
                // The neon banner takes no repository, only its data, logging and context.
                override fun create(item: NeonBanner, logging: Logging) = NeonBannerPresenter(item, logging, screenContext)
            },
            object : OnboardingPresenter.Factory {
                // The onboarding card also reads the preference provider when it is created.
                override fun create(card: OnboardingCard, logging: Logging) =
                    OnboardingPresenter(card, logging, component.preferenceProvider.get(), screenContext)
            },
            object : ThreeColFilterStateImpl.Factory {
                // The three-column filter state takes an item id and its source, with no logging.
                override fun create(itemId: Long, source: ThreeColFilter) = ThreeColFilterStateImpl(itemId, source, screenContext)
            },
            object : DownloadableCouponsViewModel.ViewModelFactory {
                // Both coupon use cases are the mapper-wide ones, so every downloadable-coupons
                // list on the screen shares them, and with them the one coupon data source behind
                // downloadCouponUseCase. body may be null.
                override fun create(body: DownloadableCouponsBody?, itemList: List<LoggableItem<DownloadableCouponsItem>>) =
                    DownloadableCouponsViewModel(body, itemList, requireMemberUseCase, downloadCouponUseCase, screenContext)
            },
            DownloadedCouponsPresenter.DownloadedCouponsFactory { body, items -> DownloadedCouponsPresenter(body, items, screenContext) },
            object : NonEntryMarketItem.Factory {
                // Non-entry market items take their data, logging and the context only.
                override fun create(nonEntryMarket: NonEntryMarket, logging: Logging) = NonEntryMarketItem(nonEntryMarket, logging, screenContext)
            },
            object : GoodsCarouselViewModel.Factory {
                // A carousel gets its initial list, an optional carousel item, the goods number
                // and extra queries from the caller. Its coupon card factories are built anew for
                // each carousel, while the recommend repository is read and the mapper-wide goods
                // card mapper is reused.
                override fun create(
                    initialItemList: ArrayList<out Any>,
                    carouselItem: LoggableItem<GoodsCardBody>?,
                    goodsSno: Long,
                    extraQueries: Map<String, Any?>,
                ) = GoodsCarouselViewModel(
                    initialItemList, carouselItem, goodsSno, extraQueries,
                    CouponCardFactories(
                        object : CouponCard.CouponFactory {
                            // Plain coupon cards get only their information card, its logging and
                            // the context, with no download use case.
                            override fun create(informationCard: GoodsCarouselInformationCard, bodyLogging: Logging) =
                                CouponCard(informationCard, bodyLogging, screenContext)
                        },
                        object : IssuableCouponCard.IssuableCouponFactory {
                            // Issuable cards share downloadCouponUseCase with the
                            // downloadable-coupons lists of the same screen.
                            override fun create(informationCard: GoodsCarouselInformationCard, bodyLogging: Logging) =
                                IssuableCouponCard(informationCard, bodyLogging, downloadCouponUseCase, screenContext)
                        },
                    ),
                    screenContext, component.recommendRepository.get(), goodsCardMapper,
                )
            },
            object : CouponViewModel.GoodsCarouselCalendarItemStateFactory {
                // The calendar carousel's state takes the route provider, the goods repository and
                // the mapper-wide authRequester, besides the goods card mapper.
                override fun create(item: GoodsCarouselCalendar, logging: Logging) = CouponViewModel(
                    item, logging, goodsCardMapper, component.routeProvider.get(), component.goodsRepository.get(), authRequester, screenContext,
                )
            },
            object : BrandingVideoItem.BrandingVideoItemFactory {
                // Branding videos get the shared goods card mapper to build the cards shown with
                // the video.
                override fun create(brandingAds: MarketBrandingAds, logging: Logging) = BrandingVideoItem(brandingAds, logging, goodsCardMapper, screenContext)
            },
            object : BannerWithGoodsCardList.BannerWithGoodsCardListFactory {
                // body may be null and logging may be null; both go through unchanged with the
                // shared card mapper.
                override fun create(body: BannerWithGoodsCardBody?, itemList: List<LoggableItem<BannerWithGoodsCard>>, logging: Logging?) =
                    BannerWithGoodsCardList(body, itemList, logging, goodsCardMapper, screenContext)
            },
            object : MagazineList.MagazineListFactory {
                // The aspect ratio is a Float from the caller, passed through unchanged.
                override fun create(itemList: List<LoggableItem<Magazine>>, aspectRatio: Float, logging: Logging?) =
                    MagazineList(itemList, aspectRatio, logging, screenContext)
            },
            object : BannerWithActionButtonItem.BannerWithActionButtonItemFactory {
                // timestamp comes from the caller; logging may be null.
                override fun create(item: BannerWithActionButton, logging: Logging?, timestamp: Long) =
                    BannerWithActionButtonItem(item, logging, timestamp, screenContext)
            },
            object : AssembleFilterViewModel.ViewModelFactory {
                // The pending header items are passed to the view model as given, with the
                // recommend repository and the shared card mapper.
                override fun create(body: AssembleFilterGoodsListBody, pageId: Long, pendingHeaderItems: List<ViewItem<BannerType, *>>, logging: Logging) =
                    AssembleFilterViewModel(body, pageId, pendingHeaderItems, logging, component.recommendRepository.get(), goodsCardMapper, screenContext)
            },
            object : ProxyViewModel.ProxyViewModelFactory {
                // A proxy component's own components map through a mapper of their own.
                override fun create(body: ProxyBody) =
                    ProxyViewModel(body, component.recommendRepository.get(), createComponentStateMapper(screenContext), screenContext)
            },
            component.preferenceProvider.get(),
            screenContext,
        )
    }

    /**
     * Builds a new map on every call: mapOf fills a name-to-provider map, and LazyClassKeyMap.of
     * lets Hilt look a provider up by the view model's Class through its name. A provider builds
     * nothing until get is called, so only the requested view model, with its own context and
     * dependencies, is made. mapOf keeps the last value for a repeated key, so two constants with
     * equal strings would drop the earlier provider without an error; keep KEYS and this map in
     * step when adding a view model.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
        dagger.internal.LazyClassKeyMap.of(
            mapOf<String, javax.inject.Provider<ViewModel>>(
                SPLASH to javax.inject.Provider {
                    // The sync dependencies come from the companion helper, which reads its six
                    // graph values at this moment; the splash image fetcher wraps the config
                    // repository.
                    SplashViewModel(
                        createScreenContext(),
                        createSyncDependencies(component),
                        SplashImageFetcher(component.configRepository.get()),
                    )
                },
                MAIN_TAB to javax.inject.Provider {
                    // Gets the handle directly as well as the context built over the same handle,
                    // plus the metrics registry from the app-scope module.
                    MainTabViewModel(
                        handle,
                        component.configRepository.get(),
                        component.preferenceProvider.get(),
                        module.metricsRegistryProvider.get(),
                        createScreenContext(),
                    )
                },
                NEW_NOTIFICATION to javax.inject.Provider {
                    // Takes the session provider's value and the notification repository, and no
                    // handle.
                    NewNotificationViewModel(
                        component.sessionProvider.get(),
                        component.notificationRepository.get(),
                        createScreenContext(),
                    )
                },
                HOME to javax.inject.Provider {
                    // The logo handler reports through the home screen's own context.
                    val screenContext = createScreenContext()
                    // A new CartApiClient is built over the API provider, and the API provider's
                    // value is also passed on directly, so the view model holds both.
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
                    // Only the handle, the preference provider's value and a context.
                    LikeTabViewModel(handle, component.preferenceProvider.get(), createScreenContext())
                },
                // Every BaseFragment's own screen model, and the tabs' shared ScreenModel.
                SCREEN to javax.inject.Provider { ScreenViewModel.ScreenViewModelImpl(createScreenContext()) },
                SCREEN_IMPL to javax.inject.Provider { ScreenViewModel.ScreenViewModelImpl(createScreenContext()) },
                SCREEN_MODEL to javax.inject.Provider { ScreenModel(createScreenContext()) },
                PAGE to javax.inject.Provider { PageViewModel(handle, createScreenContext()) },
                WEB_VIEW to javax.inject.Provider {
                    // This is app.main's WebViewViewModel; WEB_VIEW_SCREEN builds the class of the
                    // same simple name from app.webview.viewmodel.
                    WebViewViewModel(handle, component.routeProvider.get(), createScreenContext())
                },
                POPUP_FLOW to javax.inject.Provider {
                    // Reads the popup repository provider, which MAIN_POPUP's PopupViewModel reads
                    // too.
                    PopupFlowViewModel(
                        component.popupRepository.get(),
                        createScreenContext(),
                    )
                },
                COUPON_PROGRESS to javax.inject.Provider {
                    // The added-carts and cart-selection values are read from the same providers
                    // createCartPurchaseHandler uses, and a new CartApiClient is built for this
                    // view model.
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
                    // Only the folder repository and a context.
                    FolderSignUpViewModel(component.folderRepository.get(), createScreenContext())
                },
                RANKING_MARKET_TYPE to javax.inject.Provider {
                    // Takes the handle, the market repository, the preference provider's value and
                    // a context.
                    RankingMarketTypeViewModel(
                        handle,
                        component.marketRepository.get(),
                        component.preferenceProvider.get(),
                        createScreenContext(),
                    )
                },
                MARKET_FILTER to javax.inject.Provider {
                    // A new FilterRepositoryImpl over the API on each call; RANKING_FILTER_START
                    // builds another one, so the two view models never share a repository object.
                    MarketFilterViewModel(
                        FilterRepositoryImpl(component.apiProvider.get()),
                        component.routeProvider.get(),
                        component.resourceStrings.get(),
                        createScreenContext(),
                    )
                },
                RANKING_FILTER_START to javax.inject.Provider {
                    // The same repository kind as MARKET_FILTER, but with the handle and without
                    // the route provider.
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
                    // The three reward handlers take the same screenContext as the view model.
                    // DeepLinkDataSource gets ImmutableSet.copyOf of the OkHttp client's
                    // interceptors, a snapshot taken when this view model is built, so
                    // interceptors added to the client afterwards are not in it.
                    MainScreenViewModel(
                        CouponHandler(
                            createCouponDataSource(),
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
                MAIN_REACT to javax.inject.Provider {
                    // The key's class is ConfigScreenModel, built from the config repository and a
                    // context.
                    app.main.ConfigScreenModel(component.configRepository.get(), createScreenContext())
                },
                TODAY_META to javax.inject.Provider {
                    // GarneRixPreviewState is created with no arguments for each view model, and a
                    // new GarneRixRepository reads both the API and the config providers.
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
                IXMERIO_SHORTFORM to javax.inject.Provider {
                    // Kept in a local so the view model and its goods card mapper hold the same
                    // context.
                    val screenContext = createScreenContext()
                    // The context comes first and the handle second here; the feed and replay view
                    // models take the handle first.
                    app.ixmerio.category.ShortformItemViewModel(
                        screenContext, handle, component.ixmeRioRepository.get(), createGoodsCardMapper(screenContext),
                    )
                },
                IXMERIO_SHORTFORM_FEED to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The feed also takes the preference provider's value; the ixmeRio repository
                    // comes last, after the card mapper.
                    app.ixmerio.category.ShortformFeedViewModel(
                        handle, screenContext, component.preferenceProvider.get(), createGoodsCardMapper(screenContext),
                        component.ixmeRioRepository.get(),
                    )
                },
                ERROR to javax.inject.Provider { app.error.ErrorViewModel(createScreenContext()) },
                IXMERIO_CATEGORY to javax.inject.Provider {
                    // The category view model needs no handle and no card mapper.
                    app.ixmerio.category.IxmeRioCategoryViewModel(createScreenContext(), component.ixmeRioRepository.get())
                },
                IXMERIO_REPLAY to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The same arguments in the same order as the shortform feed's.
                    app.ixmerio.category.IxmeRioReplayViewModel(
                        handle, screenContext, component.preferenceProvider.get(), createGoodsCardMapper(screenContext),
                        component.ixmeRioRepository.get(),
                    )
                },
                GARNE_RIX_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The ranking filter factory is called by the view model with a requestReset
                    // callback; each call builds a new RankingFilterViewModel over this screen's
                    // context.
                    GarneRixGoodsViewModel(
                        screenContext,
                        component.goodsRepository.get(),
                        createGoodsCardMapper(screenContext),
                        object : RankingFilterViewModel.ViewModelFactory {
                            // requestReset takes a map of String to Any and is handed through
                            // unchanged; the filter and preference providers are read at each
                            // call.
                            override fun create(requestReset: (Map<String, Any>) -> Unit) = RankingFilterViewModel(
                                requestReset, component.filterRepository.get(), component.preferenceProvider.get(), screenContext,
                            )
                        },
                    )
                },
                RANKING_MARKET_LIST to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // Rows come from createStandardMarketFactory over the same context as the
                    // list, so the rows and the list hold one context.
                    RankingMarketListViewModel(
                        handle,
                        component.marketRepository.get(),
                        createStandardMarketFactory(screenContext),
                        screenContext,
                    )
                },
                OVERVIEW to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The three lambdas are factories: each call makes one presenter or holder for
                    // the item it gets, all over this screen's context, and CalbeTorPresenter
                    // reads the ad loader at every call.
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
                            // Each folder item reads the folder repository provider when it is
                            // created.
                            override fun create(folder: Folder) = FolderItem(folder, component.folderRepository.get(), screenContext)
                        },
                        screenContext,
                    )
                },
                // The folder list editor (FOLDER_EDIT from the like tab's folder page): the member's folders to order or delete.
                FOLDER_EDIT to javax.inject.Provider {
                    // FolderListViewModel here is a different class from FOLDER_LIST's
                    // FolderListViewModel2, in the same package.
                    app.camera.util.FolderListViewModel(component.folderRepository.get(), createScreenContext())
                },
                // The liked goods editor (FOLDER_GOODS_EDIT from the like tab's goods page, its filters in TARGET).
                FOLDER_GOODS_EDIT to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The handle, the folder repository, a goods card mapper and one context for
                    // both mapper and view model.
                    app.camera.util.FolderGoodsViewModel(handle, component.folderRepository.get(), createGoodsCardMapper(screenContext), screenContext)
                },
                // The folder detail (FOLDER_DETAIL from a folder of the like tab): the folder's goods, its cover, edit mode and selection.
                FOLDER_DETAIL to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // FolderEditViewModel is built together with the view model, while the cover,
                    // category filter, sort and descriptor view models come from factories the
                    // folder view model calls with its own callbacks; all of them share this
                    // screenContext. A performance provider over the coroutine delegate and bridge
                    // is passed unwrapped.
                    app.folder2.FolderGoodsViewModel(
                        handle,
                        component.folderRepository.get(),
                        component.calendarRepository.get(),
                        createGoodsCardMapper(screenContext),
                        object : app.delivery2.FolderCoverViewModel.FolderCoverViewModelFactory {
                            // onSuccessImageUpload comes from the folder view model; the upload
                            // use case reads its own value of the folder repository.
                            override fun create(onSuccessImageUpload: () -> Unit) = app.delivery2.FolderCoverViewModel(
                                onSuccessImageUpload, component.routeProvider.get(), component.folderRepository.get(),
                                app.usecase.UploadFolderCoverImageUseCase(component.folderRepository.get()), screenContext,
                            )
                        },
                        app.delivery2.FolderEditViewModel(component.sessionProvider.get(), screenContext),
                        object : app.delivery2.CategoryFilterViewModel.CategoryFilterViewModelFactory {
                            // The reset hook here is a CategoryResetRef, unlike the plain function
                            // of the sort and descriptor factories; a new CategoryDataSource is
                            // built per call.
                            override fun create(onRequestReset: app.folder2.CategoryResetRef) = app.delivery2.CategoryFilterViewModel(
                                onRequestReset, com.meltatec.feature.ably.data.impl.CategoryDataSource(component.apiProvider.get()), screenContext,
                            )
                        },
                        object : app.delivery2.SortFilterViewModelDelegator.SortFilterViewModelDelegatorFactory {
                            // getSortLogging returns a String map whenever the delegator calls it;
                            // the sort source provider is read at each create.
                            override fun create(onRequestReset: () -> Unit, getSortLogging: () -> Map<String, String>) =
                                app.delivery2.SortFilterViewModelDelegator(onRequestReset, getSortLogging, component.sortSource.get(), screenContext)
                        },
                        object : app.delivery2.FolderDescriptorViewModel.FolderDescriptorViewModelFactory {
                            // The descriptor takes a toggle-logging function of the same shape and
                            // the session repository.
                            override fun create(onRequestReset: () -> Unit, getToggleLogging: () -> Map<String, String>) =
                                app.delivery2.FolderDescriptorViewModel(onRequestReset, getToggleLogging, component.sessionRepository.get(), screenContext)
                        },
                        app.common.callback.SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get()),
                        screenContext,
                    )
                },
                WEB_VIEW_SCREEN to javax.inject.Provider {
                    // Takes the connection state and the metrics registry besides the handle and a
                    // context.
                    app.webview.viewmodel.WebViewViewModel(
                        handle, component.connectionState.get(), module.metricsRegistryProvider.get(), createScreenContext(),
                    )
                },
                LIKED_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // FolderFilterViewModel is built together with the view model and gets its own
                    // SearchViewModel over the same context; that SearchViewModel is the imported
                    // use-case class, not oj's or app.main's.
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
                    // The two javax providers passed here give a new CategoryFilterViewModelImpl
                    // or ElbeZoViewModel on each get, all over this screen's context.
                    NewGoodsMarketsViewModel(
                        object : NewGoodsMarketsPresenter.Factory {
                            // create takes no arguments; each call builds a new presenter with its
                            // own ScreenNavigator.
                            override fun create() = NewGoodsMarketsPresenter(
                                screenContext, component.marketRepository.get(), ScreenNavigator(screenContext), component.preferenceProvider.get(),
                            )
                        },
                        javax.inject.Provider { CategoryFilterViewModelImpl(component.filterRepository.get(), SearchViewModel(screenContext), screenContext) },
                        javax.inject.Provider {
                            // Reads three graph providers at each get: the garneRix repository,
                            // the route provider and the notification channel manager.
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
                    // Takes the config loader from the app-scope module and a CalbeTorPresenter
                    // factory like OVERVIEW's, over this screen's context.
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
                COMPONENT_SCREEN to javax.inject.Provider {
                    // TodayFragment (home's first page) and the component tabs: one component list each.
                    val screenContext = createScreenContext()
                    // The same screenContext reaches the component state mapper and the component
                    // action handler, so the mapper's items and the view model's own actions share
                    // it. ComponentRenderers.renderers is passed as is, while the fragment
                    // component copies the same map into an ImmutableMap for the goods detail.
                    ComponentScreenViewModel(
                        component.recommendRepository.get(),
                        createComponentStateMapper(screenContext),
                        RecentKeywordCycler(component.searchKeywordRepository.get()),
                        component.sessionRepository.get(),
                        AppEnvironment(component.deviceInfo.get()),
                        module.metricsRegistryProvider.get(),
                        ComponentActionHandler(component.recommendRepository.get(), screenContext),
                        ComponentRenderers.renderers,
                        screenContext,
                    )
                },
                COMPONENT_SCREEN_2 to javax.inject.Provider {
                    // ScreenFragment's screen: its meta (title, menu, banner) and fast-delivery info.
                    val screenContext = createScreenContext()
                    // The calendar repository goes both to the view model and to a
                    // SyroLixViewModel built here; the menu factory builds a new MenuState on each
                    // call with its own item factories.
                    ComponentScreenViewModel2(
                        handle,
                        component.recommendRepository.get(),
                        component.calendarRepository.get(),
                        SyroLixViewModel(component.calendarRepository.get(), screenContext),
                        object : MenuState.MenuStateFactory {
                            // items may be null and is passed on as is, with one factory per menu
                            // item kind.
                            override fun create(items: List<NavigationBarItem>?) = MenuState(
                                items,
                                object : CartMenuItemState.CartMenuItemStateFactory {
                                    // Cart and search menu items take only their NavigationBarItem
                                    // and the context.
                                    override fun create(item: NavigationBarItem) = CartMenuItemState(item, screenContext)
                                },
                                object : SearchMenuItem.SearchMenuItemFactory {
                                    override fun create(item: NavigationBarItem) = SearchMenuItem(item, screenContext)
                                },
                                object : RefetchableMenuItem.RefetchableMenuItemFactory {
                                    // Only refetchable items get the recommend repository, with
                                    // the refetch data that goes with their item.
                                    override fun create(item: NavigationBarItem, refetchData: NavigationBarItem.RefetchData) =
                                        RefetchableMenuItem(item, refetchData, component.recommendRepository.get(), screenContext)
                                },
                            )
                        },
                        screenContext,
                    )
                },
                SCREEN_FILTER to javax.inject.Provider {
                    // ScreenFilterActivity's filter screen: the filter groups of handle's filter_token.
                    val screenContext = createScreenContext()
                    // The renderer map ties each FilterKey to a Compose layout for one holder
                    // class. MULTI_FLOW and MULTI_IMAGE both render MultiFilterHolder with
                    // different layouts, so the key, not the holder class, picks the layout.
                    // ImmutableMap.of rejects a repeated key when built.
                    app.constants4.ScreenFilterViewModel(
                        handle,
                        component.recommendRepository.get(),
                        ImmutableMap.of(
                            app.constants4.FilterKey.SINGLE,
                            app.assembly.RendererFactory.createRenderer(screen.filter.SingleFilterHolder::class.java) {
                                // Each layout is called with its holder and the bare Modifier
                                // companion, so no size or padding is set here.
                                app.filter.SingleAtomicFilterLayout(it, androidx.compose.ui.Modifier)
                            },
                            app.constants4.FilterKey.SINGLE_TREE,
                            app.assembly.RendererFactory.createRenderer(screen.filter.SingleTreeFilterHolder::class.java) {
                                app.filter.SingleTreeAtomicFilterLayout(it, androidx.compose.ui.Modifier)
                            },
                            app.constants4.FilterKey.MULTI_FLOW,
                            app.assembly.RendererFactory.createRenderer(screen.filter.MultiFilterHolder::class.java) {
                                app.filter.MultiFlowFilterLayout(it, androidx.compose.ui.Modifier)
                            },
                            app.constants4.FilterKey.MULTI_IMAGE,
                            app.assembly.RendererFactory.createRenderer(screen.filter.MultiFilterHolder::class.java) {
                                app.filter.MultiImageAtomicFilterLayout(it, androidx.compose.ui.Modifier)
                            },
                            app.constants4.FilterKey.SLIDE,
                            app.assembly.RendererFactory.createRenderer(screen.filter.SlideFilterHolder::class.java) {
                                app.filter.SlideAtomicFilterLayout(it, androidx.compose.ui.Modifier)
                            },
                            app.constants4.FilterKey.TITLE,
                            app.assembly.RendererFactory.createRenderer(app.filter2.FilterSectionHeader::class.java) {
                                // The TITLE key renders a section header from the filter2 package
                                // rather than a screen.filter holder.
                                app.filter2.FilterSectionHeaderLayout(it, androidx.compose.ui.Modifier)
                            },
                            app.constants4.FilterKey.IMAGE_TOGGLE,
                            app.assembly.RendererFactory.createRenderer(screen.filter.ImageToggleHolder::class.java) {
                                // IMAGE_TOGGLE renders ImageToggleHolder through the toggle
                                // layout.
                                app.filter.ToggleAtomicFilterLayout(it, androidx.compose.ui.Modifier)
                            },
                        ),
                        app.filter2.FilterStateContainer(
                            object : screen.filter.SingleFilter.SingleFilterFactory {
                                // FilterStateContainer gets one factory per ScreenFilterEntity
                                // kind, each building its state over this screen's context.
                                override fun create(entity: com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity.Single) =
                                    screen.filter.SingleFilter(entity, screenContext)
                            },
                            object : screen.filter.SingleTreeFilter.SingleTreeFilterFactory {
                                override fun create(entity: com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity.SingleTree) =
                                    screen.filter.SingleTreeFilter(entity, screenContext)
                            },
                            object : screen.filter.MultiFilterPresenter.MultiFilterPresenterFactory {
                                // Multi filters also get the caller's expandedSet, a LinkedHashSet
                                // that keeps insertion order, and a FilterSelectionCollector
                                // passed as clickMoreListener.
                                override fun create(
                                    expandedSet: LinkedHashSet<String>,
                                    entity: com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity.Multi,
                                    clickMoreListener: app.filter2.FilterSelectionCollector,
                                ) = screen.filter.MultiFilterPresenter(expandedSet, entity, clickMoreListener, screenContext)
                            },
                            object : screen.filter.SlideFilter.SlideFilterFactory {
                                override fun create(entity: com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity.Slide) =
                                    screen.filter.SlideFilter(entity, screenContext)
                            },
                            object : screen.filter.ImageToggleFilter.ImageToggleFilterFactory {
                                // Image toggles take a title string besides the entity.
                                override fun create(title: String, entity: com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity.ImageToggle) =
                                    screen.filter.ImageToggleFilter(title, entity, screenContext)
                            },
                        ),
                        module.metricsRegistryProvider.get(),
                        screenContext,
                    )
                },
                SETTING to javax.inject.Provider {
                    // Uses the arch-layer ScreenContext built from the handle and an Analytics
                    // over the tracker hub, not createScreenContext, so it gets no state holder or
                    // EffectChannelImpl from this class. LogoutUseCase reads the token repository,
                    // the product list provider and the route provider.
                    com.meltatec.feature.ably.viewmodel.viewmodel.SettingViewModel(
                        app.auth2.LogoutUseCase(component.tokenRepository.get(), component.productListProvider.get(), component.routeProvider.get()),
                        component.routeProvider.get(),
                        component.deviceInfo.get(),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                RECENT_GOODS to javax.inject.Provider {
                    // RecentGoodsActivity's list: its goods cards send their effects (a card opens its
                    // goods detail) through the view model's own channel, which the screen carries out.
                    val screenContext = com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get()))
                    // The card mapper gets a screen.ScreenContext built inline with an empty state
                    // map, so no video playlist state, and the arch context in the place where
                    // createScreenContext puts a new EffectChannelImpl.
                    com.meltatec.feature.ably.viewmodel.viewmodel.RecentGoodsViewModel(
                        component.goodsRepository.get(),
                        createGoodsCardMapper(ScreenContext(module.sessionTrackerProvider.get(), ScreenStateHolder(emptyMap()), component.analyticsTrackerHub, handle, screenContext, component.coroutineDelegate.get())),
                        component.configProvider.get(),
                        module.metricsRegistryProvider.get(),
                        screenContext,
                    )
                },
                ADDRESS_LIST to javax.inject.Provider {
                    // The list and add screens each build their own AddressRepositoryImpl, so they
                    // share no repository object.
                    com.meltatec.feature.ably.viewmodel.viewmodel.AddressListViewModel(
                        com.meltatec.feature.ably.data.impl.AddressRepositoryImpl(component.apiProvider.get()),
                        module.metricsRegistryProvider.get(),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                ADDRESS_SHEET to javax.inject.Provider {
                    com.meltatec.feature.ably.viewmodel.viewmodel.AddressAddViewModel(
                        com.meltatec.feature.ably.data.impl.AddressRepositoryImpl(component.apiProvider.get()),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                ALARM_CONTROL to javax.inject.Provider {
                    // Four toggle use cases, each over the API and route providers; the resource
                    // provider, an AppEnvironment over the device info and the arch context
                    // complete the list.
                    com.meltatec.feature.alarm.viewmodel.AlarmControlViewModel(
                        component.routeProvider.get(),
                        com.meltatec.feature.alarm.data.repository.AlarmRepositoryImpl(component.apiProvider.get()),
                        com.meltatec.arch.user.usecase.ToggleSmsAllowUseCase(component.apiProvider.get(), component.routeProvider.get()),
                        com.meltatec.arch.user.usecase.ToggleBeldeFenUseCase(component.apiProvider.get(), component.routeProvider.get()),
                        com.meltatec.arch.user.usecase.ToggleNightBeldeFenUseCase(component.apiProvider.get(), component.routeProvider.get()),
                        com.meltatec.arch.user.usecase.ToggleEventBeldeFenUseCase(component.apiProvider.get(), component.routeProvider.get()),
                        component.resourceProvider.get(),
                        AppEnvironment(component.deviceInfo.get()),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                LABORATORY to javax.inject.Provider {
                    // Only the laboratory repository and an arch context.
                    com.meltatec.feature.ably.viewmodel.viewmodel.LaboratoryViewModel(
                        component.laboratoryRepository.get(),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                REDIRECT_RESULT to javax.inject.Provider { app.redirect.RedirectResult.ResultViewModel(createScreenContext()) },
                VERIFICATION to javax.inject.Provider {
                    // A new AuthRepository per view model over the API provider and the coroutine
                    // delegate; the auth screens below build theirs the same way.
                    app.main.VerificationViewModel(
                        handle,
                        app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get()),
                        component.resourceStrings.get(),
                        component.deviceInfo.get(),
                        createScreenContext(),
                    )
                },
                DOWNLOAD_COUPON to javax.inject.Provider {
                    // One coupon data source shared by the view model, the download use case and
                    // the wait-for-login use case, so all three act on the same repository object.
                    val couponRepository = createCouponDataSource()
                    app.main.DownloadCouponViewModel(
                        handle, couponRepository, component.routeProvider.get(), component.resourceStrings.get(),
                        CouponDownloadUseCase2(couponRepository, component.routeProvider.get(), component.couponEventHub.get()),
                        app.auth2.WaitForLoginUseCase(component.routeProvider.get(), couponRepository),
                        createScreenContext(),
                    )
                },
                CHOICE_COUPON to javax.inject.Provider {
                    val couponRepository = createCouponDataSource()
                    val screenContext = createScreenContext()
                    // The coupon repository and the context are each built once and reach both the
                    // view model and every selector.
                    app.constants2.ChoiceCouponViewModel(
                        couponRepository,
                        object : app.coupon.choice.CouponSelector.Factory {
                            // Each CouponSelector is built over the given list and the selected
                            // coupon, which may be null, and the view model's coupon repository.
                            override fun create(couponList: List<com.meltatec.feature.ably.domain.dto.Coupon>, selectedCoupon: com.meltatec.feature.ably.domain.dto.Coupon?) =
                                app.coupon.choice.CouponSelector(couponList, selectedCoupon, couponRepository, screenContext)
                        },
                        screenContext,
                    )
                },
                ISSUED_COUPON_LIST to javax.inject.Provider { app.constants2.IssuedCouponListViewModel(createScreenContext()) },
                COMPLETE_EXPLORE_MISSION to javax.inject.Provider { app.constants3.CompleteExploreMissionViewModel(handle, createScreenContext()) },
                USER_FLOW to javax.inject.Provider { app.signup2.UserFlowViewModel(component.sessionProvider.get(), createScreenContext()) },
                SIGN_UP to javax.inject.Provider {
                    // Read once so SignUpUseCase and HomeLoader get the same value;
                    // getUserSession, by contrast, is called once for each of them.
                    val clearCache = component.productListProvider.get()
                    // The input view model gets an AuthRepository of its own; the license
                    // agreement factory builds a new AccountModel with no arguments on each
                    // create.
                    app.signup2.SignUpViewModel(
                        handle,
                        app.verification.SignUpInputViewModel(
                            component.resourceStrings.get(),
                            app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get()),
                        ),
                        component.resourceProvider.get(),
                        app.auth2.SignUpUseCase(component.tokenRepository.get(), clearCache, component.getUserSession(), component.notificationRepository.get()),
                        app.auth2.HomeLoader(
                            component.tokenRepository.get(), clearCache, component.getUserSession(), component.notificationRepository.get(),
                            component.recommendRepository.get(),
                        ),
                        component.authProvider.get(),
                        object : app.verification.AccountModel.LicenseAgreementModelFactory {
                            override fun create() = app.verification.AccountModel()
                        },
                        createScreenContext(),
                    )
                },
                BIRTH_DATE to javax.inject.Provider { signup.BirthDateViewModel(createScreenContext()) },
                // The sign-up completion's birthday (SIGN_UP_COMPLETE): saved to the member through the session.
                BIRTH_DAY to javax.inject.Provider {
                    // Read once so ExpiryCheckUseCase and the view model hold the same session
                    // value.
                    val session = component.getUserSession()
                    app.signup2.BirthDayViewModel(app.auth2.ExpiryCheckUseCase(session), session, createScreenContext())
                },
                // The photo picker (PICK_PHOTOS): the device's albums, its media permissions, and face detection of a chosen photo.
                PHOTO_PICKER to javax.inject.Provider {
                    // The gallery, permission requester and face detector are built new for each
                    // view model; the first two take the Application from the application module.
                    app.photopicker.PhotoPickerViewModel(
                        handle,
                        component.resourceStrings.get(),
                        app.gallery.GalleryRepository(component.applicationModule.application),
                        app.deeplink6.PermissionRequester(component.applicationModule.application),
                        facedetection.FaceDetector(component.resourceStrings.get()),
                        createScreenContext(),
                    )
                },
                // The ATTACH_PHOTO sheet's album (PhotoAlbumFragment).
                PHOTO_PICKER_2 to javax.inject.Provider {
                    // The second picker gets its own GalleryRepository, not PHOTO_PICKER's.
                    app.photopicker.PhotoPickerViewModel2(handle, app.gallery.GalleryRepository(component.applicationModule.application), createScreenContext())
                },
                // The photo-access sheet (PHOTO_ACCESS_MANAGE: PhotoPickerFragment) and the emoji sheet (EmojiBottomSheetFragment).
                PHOTO_ACCESS to javax.inject.Provider {
                    // The permission view model gets its own PermissionRequester over the
                    // Application.
                    app.photopicker.PermissionViewModel(app.deeplink6.PermissionRequester(component.applicationModule.application), createScreenContext())
                },
                EMOJI to javax.inject.Provider { app.photopicker.ResourceViewModel(component.resourceStrings.get(), createScreenContext()) },
                // The story upload (CalvaNoStoryUploadActivity): its editor, its media picker, its goods sheet.
                STORY_UPLOAD to javax.inject.Provider {
                    // MediaRepository and RalroNoRepository are built inside the resolver; the
                    // CalvaNo repository is another new object.
                    story.editor.StoryUploadViewModel2(
                        createScreenContext(),
                        story.media.viewmodel.StoryMediaResolver(
                            media.MediaRepository(component.apiProvider.get()),
                            app.media3.RalroNoRepository(component.apiProvider.get()),
                        ),
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                    )
                },
                // The story update (CalvaNoStoryUpdateActivity, the viewer's owner footer): the story's stickers stay, new ones are added.
                STORY_UPDATE to javax.inject.Provider {
                    // Two separate RalroNoRepository objects are made here: one inside the
                    // uploader and one passed to the view model directly.
                    story.editor.StoryEditViewModel(
                        createScreenContext(),
                        story.media.viewmodel.StoryMediaUploader(
                            media.MediaRepository(component.apiProvider.get()),
                            app.media3.RalroNoRepository(component.apiProvider.get()),
                        ),
                        app.media3.RalroNoRepository(component.apiProvider.get()),
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                    )
                },
                // The video review's recording and preview (ReviewWriteVideoActivity).
                REVIEW_WRITE_VIDEO to javax.inject.Provider {
                    // Only a context.
                    com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel(createScreenContext())
                },
                // The story reply (CalvaNoStoryReplyActivity): the answered prompt becomes a sticker of the new story.
                STORY_REPLY to javax.inject.Provider {
                    // Also two RalroNoRepository objects, one direct and one inside the resolver;
                    // here the direct one comes before the resolver, unlike STORY_UPLOAD's
                    // argument list.
                    story.editor.PromptAnswerStoryViewModel(
                        createScreenContext(),
                        app.media3.RalroNoRepository(component.apiProvider.get()),
                        story.media.viewmodel.StoryMediaResolver(
                            media.MediaRepository(component.apiProvider.get()),
                            app.media3.RalroNoRepository(component.apiProvider.get()),
                        ),
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                    )
                },
                // The live story viewer (CalvaNoStoryViewerActivity): one page presenter per profile.
                STORY_VIEWER to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The viewer and its goods card mapper share one context.
                    app.filter.sync.RalroNoViewModel(
                        screenContext,
                        app.media3.RalroNoRepository(component.apiProvider.get()),
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                        createGoodsCardMapper(screenContext),
                    )
                },
                // The live broadcaster (CalvaNoBroadcastActivity): its campaign and stream, and its coupon sheet.
                LIVE_BROADCAST to javax.inject.Provider {
                    // The network state is built new over the Application; the broadcast
                    // repository comes from the app-scope module, which LIVE_BROADCAST_COUPON also
                    // reads.
                    app.livebroadcast.LiveBroadcastViewModel(
                        createScreenContext(),
                        handle,
                        device.NetworkConnectionState(component.applicationModule.application),
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                        module.broadcastRepositoryProvider.get(),
                    )
                },
                LIVE_BROADCAST_COUPON to javax.inject.Provider {
                    // Only a context and the app-scope broadcast repository.
                    livebroadcast.CalvaNoBroadcastCouponViewModel(
                        createScreenContext(),
                        module.broadcastRepositoryProvider.get(),
                    )
                },
                // The viewer's goods sheet (the member's own goods to tag on a story).
                STORY_VIEWER_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The same argument list as story.editor's StoryGoodsViewModel, but this class
                    // is app.filter.sync's.
                    app.filter.sync.StoryGoodsViewModel(
                        screenContext,
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                        createGoodsCardMapper(screenContext),
                    )
                },
                STORY_MEDIA to javax.inject.Provider {
                    // DeviceMediaSource reads media through the Application.
                    story.editor.StoryMediaViewModel(createScreenContext(), app.media3.DeviceMediaSource(component.applicationModule.application))
                },
                STORY_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // This StoryGoodsViewModel is story.editor's; STORY_VIEWER_GOODS builds the
                    // class of the same simple name from app.filter.sync.
                    story.editor.StoryGoodsViewModel(
                        screenContext,
                        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get()),
                        createGoodsCardMapper(screenContext),
                    )
                },
                // The search screen's keyword section and the today-delivery search sheet.
                SEARCH_RECENT to javax.inject.Provider { search.PopularSearchViewModel(component.searchKeywordRepository.get(), createScreenContext()) },
                SEARCH_HOME to javax.inject.Provider {
                    // The search home also takes the config loader from the app-scope module.
                    search.SearchHomeViewModel(component.searchKeywordRepository.get(), module.configLoaderProvider.get(), createScreenContext())
                },
                SEARCH_POPULAR to javax.inject.Provider { search.AgeFilterViewModel(component.searchKeywordRepository.get(), createScreenContext()) },
                SEARCH_TODAY to javax.inject.Provider { search.SearchSuggestViewModel(component.configRepository.get(), component.searchKeywordRepository.get(), createScreenContext()) },
                PHOTO_EDITOR to javax.inject.Provider { app.photopicker.PhotoEditorViewModel(handle, createScreenContext()) },
                BLUR_EDITOR to javax.inject.Provider { app.photopicker.BlurEditorViewModel(createScreenContext()) },
                // The cart's coupon screen (CouponPagerForCartActivity): its pager and its my-coupons page.
                CART_COUPON_PAGER to javax.inject.Provider {
                    // The span performance provider wraps a new performance provider over the
                    // coroutine delegate and bridge; ORDER_COUPON and COUPON_GOODS wrap theirs the
                    // same way.
                    com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponPagerForCartViewModel(
                        handle,
                        createCouponDataSource(),
                        com.meltatec.arch.performance.impl.SpanPerformanceProvider(
                            app.common.callback.SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get()),
                        ),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                CART_COUPON_CHOICE to javax.inject.Provider {
                    // No download use case here; the choice screen gets only a data source and an
                    // arch context.
                    com.meltatec.feature.ably.viewmodel.viewmodel.coupon.ChoiceCouponForCartViewModel(
                        createCouponDataSource(),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                // Its download page: the coupons the cart lines can still get.
                CART_COUPON_DOWNLOAD to javax.inject.Provider {
                    val couponDataSource = createCouponDataSource()
                    // One data source shared by the view model and its download use case, as in
                    // DOWNLOAD_COUPON.
                    com.meltatec.feature.ably.viewmodel.viewmodel.coupon.DownloadCouponForCartViewModel(
                        couponDataSource,
                        CouponDownloadUseCase2(couponDataSource, component.routeProvider.get(), component.couponEventHub.get()),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                // The related goods list (relatedgoods/GoodsListActivity, GOODS_LIST).
                RELATED_GOODS to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The performance provider goes to this view model unwrapped, unlike the
                    // coupon screens that wrap it in SpanPerformanceProvider.
                    app.main.RelatedGoodsViewModel(handle, component.goodsRepository.get(), component.calendarRepository.get(), createGoodsCardMapper(screenContext),
                        app.common.callback.SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get()), screenContext)
                },
                // The coupon goods list (CouponGoodsListComposeActivity, COUPON_GOODS_LIST): the goods the member's coupon
                // coupon_sno applies to, its name and conditions, and its goods' categories as chips; the cards send their
                // effects (a card opens its goods detail) through the view model's channel, as RECENT_GOODS's do.
                COUPON_GOODS to javax.inject.Provider {
                    // Read once from the handle when the view model is built; a missing key gives
                    // 0L. Both fetch lambdas capture this Long, so later changes to the handle's
                    // coupon_sno don't reach them.
                    val couponSno = handle.get<Long>("coupon_sno") ?: 0L
                    // The arch context is shared by both state factories, the view model and, as
                    // the fifth argument, the card mapper's screen context.
                    val screenContext = com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get()))
                    com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponGoodsListComposeViewModel(
                        handle,
                        component.goodsRepository.get(),
                        com.meltatec.feature.ably.viewmodel.state.coupongoods.IssuedCouponState.IssuedCouponStateFactory(screenContext) {
                            // A CouponAPI is created on every call of this lambda; the blocking
                            // fetch runs inside withContext(Dispatchers.IO), so it waits on an IO
                            // thread, and the response's issuedCoupon is the result.
                            val api = LegacyApi.create(component, com.garlatec.android.datasource.api.CouponAPI::class.java)
                            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { api.getIssuedCoupon(couponSno).blockingGet().issuedCoupon }
                        },
                        com.meltatec.feature.ably.viewmodel.state.coupongoods.CategoryState.CategoryStateFactory(screenContext) {
                            val api = LegacyApi.create(component, com.garlatec.android.datasource.api.CategoryAPI::class.java)
                            // The fetch runs on IO too, and each returned category becomes a
                            // CategoryFilterItem of its name and sno, in the order the API
                            // returned them.
                            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { api.getCouponApplicableGoodsCategories(couponSno).blockingGet() }
                                .map { com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem(it.name, it.sno) }
                        },
                        createGoodsCardMapper(ScreenContext(module.sessionTrackerProvider.get(), ScreenStateHolder(emptyMap()), component.analyticsTrackerHub, handle, screenContext, component.coroutineDelegate.get())),
                        com.meltatec.arch.performance.impl.SpanPerformanceProvider(
                            app.common.callback.SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get()),
                        ),
                        screenContext,
                    )
                },
                // The order coupon screen (ChoiceCouponForOrderActivity): the order's coupons, one applied at the backend.
                ORDER_COUPON to javax.inject.Provider {
                    // createOrderRepository gives a new OrderRepository per view model.
                    com.meltatec.feature.ably.viewmodel.viewmodel.order.ChoiceCouponForOrderViewModel(
                        handle,
                        createOrderRepository(),
                        com.meltatec.arch.performance.impl.SpanPerformanceProvider(
                            app.common.callback.SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get()),
                        ),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                BOTTOM_PICKER to javax.inject.Provider { app.main.SelectionViewModel(handle, createScreenContext()) },
                GOODS_AWARDS to javax.inject.Provider { app.main.GoodsAwardsViewModel(handle, createScreenContext()) },
                GOODS_DETAIL to javax.inject.Provider { createGoodsDetailViewModel() },
                GOODS_DETAIL_LIST to javax.inject.Provider { createGoodsDetailListViewModel() },
                FOLDER_NAME to javax.inject.Provider { app.ui3.FolderNameViewModel(handle, createScreenContext()) },
                // The recommendation sheet (RECOMMEND_GOODS): its carousels' goods cards over the sheet's own context.
                RECOMMEND_SHEET to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // A new deeplink repository per sheet; the upsell coupons state is read from
                    // the same provider createCartPurchaseHandler uses.
                    app.main.RecommendBottomSheetViewModel(
                        component.resourceStrings.get(),
                        createGoodsCardMapper(screenContext),
                        component.recommendSheetRepository.get(),
                        com.meltatec.feature.ably.data.impl.AiStudioDeeplinkRepository(component.apiProvider.get()),
                        component.cartUpsellCouponsState.get(),
                        screenContext,
                    )
                },
                // The sign-in screen's email form and its channel flow.
                SIGN_IN_EMAIL to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // Read once so the presenter and its SessionManager share one token repository
                    // value.
                    val accountRepository = component.tokenRepository.get()
                    // The input view model and the presenter are built together with the view
                    // model; SessionManager takes six arguments read at this moment.
                    app.signup2.SignInEmailViewModel(
                        app.verification.SignUpInputViewModel(component.resourceStrings.get(), app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get())),
                        app.signup2.EmailSignInPresenter(
                            accountRepository,
                            app.auth2.SessionManager(accountRepository, component.getUserSession(), component.productListProvider.get(), component.notificationRepository.get(), component.configRepository.get(), component.recommendRepository.get()),
                            screenContext,
                        ),
                        screenContext,
                    )
                },
                SIGN_IN_FLOW to javax.inject.Provider {
                    val accountRepository = component.tokenRepository.get()
                    // HomeLoader and the presenter share one token repository value.
                    app.signup2.SignInFlowPresenter(
                        app.auth2.HomeLoader(accountRepository, component.productListProvider.get(), component.getUserSession(), component.notificationRepository.get(), component.recommendRepository.get()),
                        component.authProvider.get(),
                        component.configRepository.get(),
                        accountRepository,
                        createScreenContext(),
                    )
                },
                // The account info screen (ACCOUNT_INFO: the member is registered with another channel).
                ACCOUNT_INFO to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // One FAQ link handler serves both the view model and the contact-us handler.
                    val faqLinkHandler = app.faq.link.FaqLinkHandler(screenContext)
                    app.signup2.AccountInfoViewModel(
                        component.authProvider.get(),
                        faqLinkHandler,
                        com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler(faqLinkHandler, screenContext),
                        screenContext,
                    )
                },
                // The email verification (EMAIL_VERIFICATION from the account info's email row): a code to the member's email, then a new password.
                EMAIL_VERIFICATION to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    val faqLinkHandler = app.faq.link.FaqLinkHandler(screenContext)
                    val accountRepository = component.tokenRepository.get()
                    // One AuthRepository serves the view model and the sign-up input view model.
                    val authRepository = app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get())
                    // The presenter's SessionManager takes the same token repository value as the
                    // presenter.
                    auth.verification.EmailVerificationViewModel(
                        faqLinkHandler,
                        com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler(faqLinkHandler, screenContext),
                        app.signup2.EmailSignInPresenter(
                            accountRepository,
                            app.auth2.SessionManager(accountRepository, component.getUserSession(), component.productListProvider.get(), component.notificationRepository.get(), component.configRepository.get(), component.recommendRepository.get()),
                            screenContext,
                        ),
                        authRepository,
                        app.auth.repository.AccountRecoveryRepositoryImpl(component.apiProvider.get()),
                        app.verification.SignUpInputViewModel(component.resourceStrings.get(), authRepository),
                        screenContext,
                    )
                },
                // The password registration screen (REGISTER_PASSWORD, login troubleshoot) and the mobile registration screen (REGISTER_MOBILE).
                REGISTER_PASSWORD to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    val authRepository = app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get())
                    val faqLinkHandler = app.faq.link.FaqLinkHandler(screenContext)
                    // The resource strings are read twice here, once for the input view model and
                    // once for the view model.
                    app.signup2.RegisterPasswordViewModel(
                        com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler(faqLinkHandler, screenContext),
                        faqLinkHandler,
                        app.verification.SignUpInputViewModel(component.resourceStrings.get(), authRepository),
                        authRepository,
                        component.resourceStrings.get(),
                        screenContext,
                    )
                },
                REGISTER_MOBILE to javax.inject.Provider {
                    // VerificationUseCase reads the session when built; LogoutUseCase takes the
                    // same three providers as SETTING's.
                    app.signup2.RegisterMobileViewModel(
                        handle,
                        app.auth2.VerificationUseCase(app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get()), component.getUserSession()),
                        app.auth2.LogoutUseCase(component.tokenRepository.get(), component.productListProvider.get(), component.routeProvider.get()),
                        createScreenContext(),
                    )
                },
                // The phone verification by SMS code of the sign-in verification (login troubleshoot) and sign-up verification (SIGN_VERIFICATION) screens.
                MOBILE_VERIFICATION to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The mobile verification view model and the FAQ link handler share the screen
                    // context with the outer view model.
                    app.signup2.VerificationViewModel(
                        app.verification.MobileVerificationViewModel(component.resourceStrings.get(), screenContext),
                        app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get()),
                        app.faq.link.FaqLinkHandler(screenContext),
                        screenContext,
                    )
                },
                // The sign-in verification screen's own view model (what follows a verified number) and the sign-up verification's (SIGN_VERIFICATION: the sign-up channel).
                SIGN_IN_ACCOUNT to javax.inject.Provider { auth.verification.AccountViewModel(createScreenContext()) },
                SIGN_VERIFICATION to javax.inject.Provider { auth.verification.SignVerificationViewModel(handle, createScreenContext()) },
                // The mobile registration verification screen (REGISTER_MOBILE_VERIFICATION): registers the verified number for this member.
                MOBILE_REGISTRATION to javax.inject.Provider {
                    // getUserSession is called twice, once for the view model and once inside
                    // VerificationUseCase.
                    auth.verification.MobileRegistrationViewModel(
                        component.getUserSession(),
                        app.auth2.VerificationUseCase(app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get()), component.getUserSession()),
                        createScreenContext(),
                    )
                },
                // The identity check that reveals the full email (AUTHENTICATION): the latest order's receiver name, then its address.
                AUTHENTICATION to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    val authRepository = app.auth.repository.AuthRepository(component.apiProvider.get(), component.coroutineDelegate.get())
                    val faqLinkHandler = app.faq.link.FaqLinkHandler(screenContext)
                    // The two step factories list latestOrderSno and authContext in opposite
                    // orders, each matching its own step's constructor. Both steps share one
                    // AuthRepository and one FAQ link handler, and only the first step gets the
                    // resource strings.
                    app.signup2.EnterNameViewModel(
                        handle,
                        app.auth.FirstStepViewModel.Factory { latestOrderSno, authContext, onComplete, onTimeout ->
                            app.auth.FirstStepViewModel(latestOrderSno, authContext, onComplete, onTimeout, faqLinkHandler, authRepository, component.resourceStrings.get(), screenContext)
                        },
                        app.auth.SecondStepViewModel.Factory { authContext, latestOrderSno, onComplete, onTimeout ->
                            app.auth.SecondStepViewModel(authContext, latestOrderSno, onComplete, onTimeout, faqLinkHandler, authRepository, screenContext)
                        },
                        screenContext,
                    )
                },
                // The folder-choice sheet (FOLDER_CHOOSE) and the goods feedback sheet (GOODS_FEEDBACK).
                FOLDER_SELECT to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    app.camera.util.FolderSelectViewModel(
                        handle,
                        component.folderRepository.get(),
                        object : FolderItem.Factory {
                            // The same FolderItem factory shape as FOLDER_LIST's, built again so
                            // these items take this view model's context.
                            override fun create(folder: Folder) = FolderItem(folder, component.folderRepository.get(), screenContext)
                        },
                        screenContext,
                    )
                },
                GOODS_FEEDBACK to javax.inject.Provider {
                    // Takes the exposure repository and the preference provider's value besides
                    // the handle.
                    app.main.GoodsFeedbackViewModel(handle, component.exposureRepository.get(), component.preferenceProvider.get(), createScreenContext())
                },
                // The terms, create-new-account and email-verify sheets.
                TERMS_AGREEMENT to javax.inject.Provider {
                    // signup.SignUpViewModel, not the app.signup2 class of SIGN_UP; it takes
                    // device info, strings and the token repository.
                    signup.SignUpViewModel(handle, component.deviceInfo.get(), component.resourceStrings.get(), component.tokenRepository.get(), createScreenContext())
                },
                CREATE_NEW_ACCOUNT to javax.inject.Provider { app.signup2.SignChannelViewModel(handle, createScreenContext()) },
                EMAIL_VERIFY to javax.inject.Provider { app.ralrono.AuthParamsScreen(createScreenContext()) },
                // The market entry-request, full-length fit, skin-info and preference sheets.
                NON_ENTRY_MARKET to javax.inject.Provider { app.main.SearchViewModel(handle, component.searchKeywordRepository.get(), createScreenContext()) },
                FULL_LENGTH_FIT to javax.inject.Provider {
                    // getUserSession is read twice, for the view model and for UserRefreshUseCase.
                    goodsdetail.GoodsFullLengthFitViewModel(
                        component.goodsFullLengthFitRepository.get(),
                        component.getUserSession(), app.auth2.UserRefreshUseCase(component.getUserSession()), createScreenContext()
                    )
                },
                SELECTABLE_SKIN to javax.inject.Provider { app.main.SelectableSkinViewModel(handle, createScreenContext()) },
                PREFERENCE to javax.inject.Provider { app.defaults.SelectionState(createScreenContext()) },
                // The main popup sheet (MAIN_POPUP): the popup the splash prefetched.
                MAIN_POPUP to javax.inject.Provider { io.PopupViewModel(handle, component.popupRepository.get(), createScreenContext()) },
                // The today-delivery guide (SyroLixGuideActivity's sheet); pelnevio.SyroLixViewModel is another class.
                SYRO_LIX_GUIDE to javax.inject.Provider {
                    // Only the calendar repository and a context.
                    app.main.SyroLixViewModel(component.calendarRepository.get(), createScreenContext())
                },
                // The back-press ad screen (MelmeViaActivity): the retail ad of the BACK_PRESS slot.
                BACK_PRESS_AD to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // The holder gets a presenter factory closing over the same context, and that
                    // context itself.
                    app.constants.CalbeTorEventHolder({ CalbeTorPresenter(it, component.adLoader.get(), screenContext) }, screenContext)
                },
                // The payment card scan (CardRecognitionActivity).
                CARD_SCAN to javax.inject.Provider { app.textscan.CardScanViewModel(createScreenContext()) },
                // The text (ID card) recognition (RecognitionActivity).
                TEXT_SCAN to javax.inject.Provider { app.textscan.TextScanner(createScreenContext()) },
                // The goods share sheet (GOODS_SHARE).
                GOODS_SHARE to javax.inject.Provider { app.main.BannerViewModel(handle, createScreenContext()) },
                // The gift option sheet (GIFT_OPTION).
                GIFT_OPTION to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // One CouponPackRepository, over the API and a new coupon data source, is
                    // shared by the view model, the restock handler and the option brief use case.
                    val optionRepository = com.meltatec.feature.ably.data.impl.CouponPackRepository(
                        component.apiProvider.get(),
                        createCouponDataSource(),
                    )
                    // createOrderRepository adds a separate order repository; the coupon data
                    // source above holds another of its own.
                    app.ui.option.TelneRaViewModel(
                        handle,
                        optionRepository,
                        com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler(component.getUserSession(), optionRepository, screenContext),
                        app.auth2.OptionGroupBriefUseCase(optionRepository),
                        app.auth2.LoginGuard(component.getUserSession()),
                        createOrderRepository(),
                        screenContext,
                    )
                },
                // The goods detail's buy-option sheet (BUY_OPTION): options, chosen options, cart and buy.
                BUY_OPTION to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // Read once and reused by every repository and client built for this sheet.
                    val api = component.apiProvider.get()
                    // Shared by the option repository and the price row's coupon download use
                    // case.
                    val couponDataSource = createCouponDataSource()
                    val optionRepository = com.meltatec.feature.ably.data.impl.CouponPackRepository(api, couponDataSource)
                    // One calendar value for the fast-delivery view model and both SyroLix view
                    // models.
                    val calendar = component.calendarRepository.get()
                    // The DateRepository goes to the view model and to FastDeliveryViewModel, so
                    // both use one schedule object.
                    val schedule = com.meltatec.feature.ably.data.impl.DateRepository(api, component.preferenceProvider.get())
                    // Both the view model and the coupon download view model hold this same
                    // GoodsOptionState object.
                    val goodsOptionState = app.folder.selection.GoodsOptionState(screenContext)
                    // Two SyroLix view models are built: syrolix.SyroLixViewModelImpl with the
                    // session, and the imported SyroLixViewModel without it. The order repository
                    // is built inline with the same arguments createOrderRepository uses.
                    app.ui.option.FilterViewModel(
                        handle,
                        optionRepository,
                        com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler(component.getUserSession(), optionRepository, screenContext),
                        app.auth2.OptionGroupBriefUseCase(optionRepository),
                        app.auth2.LoginGuard(component.getUserSession()),
                        app.cart.AddedCartUseCase(component.getUserSession(), CartApiClient(api)),
                        schedule,
                        app.fastdelivery.FastDeliveryViewModel(schedule, calendar, screenContext),
                        syrolix.SyroLixViewModelImpl(calendar, screenContext, component.getUserSession()),
                        SyroLixViewModel(calendar, screenContext),
                        // The price report link: reportable as the backend answers for the sheet's GOODS_REPORT_PARAM goods.
                        app.activityresult.PriceAbuseReportButton(com.meltatec.feature.ably.data.impl.ReportApiClient(api), screenContext),
                        com.meltatec.feature.ably.data.impl.OrderRepository(api, component.preferenceProvider.get()),
                        goodsOptionState,
                        // The price row's coupons: the chosen options' pricing, a download of the unissued ones.
                        app.offer.tracking.CouponDownloadViewModel(
                            screenContext,
                            CouponDownloadUseCase(component.getUserSession(), AuthRequester(component.getUserSession(), screenContext)),
                            component.couponEventHub.get(),
                            component.getUserSession(),
                            optionRepository,
                            app.auth2.CouponDownloadUseCase(
                                couponDataSource,
                                component.routeProvider.get(),
                                component.couponEventHub.get(),
                            ),
                            goodsOptionState,
                        ),
                        screenContext,
                    )
                },
                // The sign-up prompt for anonymous users (ActionGroup.ANONYMOUS) and the single-choice filter sheet (FILTER_SINGLE).
                ANONYMOUS_PROMPT to javax.inject.Provider { app.auth4.AnonymousParamsViewModel(handle, component.configRepository.get(), createScreenContext()) },
                FILTER_SINGLE to javax.inject.Provider { app.listselection.ListSelectionViewModel(handle, createScreenContext()) },
                // The price-abuse report form (GoodsReportActivity): the goods in the intent's REQUEST, the report sent to reports/goods.
                // The coupons and events list (eventlist.EventListActivity), with its push row's view model.
                EVENT_LIST to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // BeldeFenViewModel is built together with the view model over the strings,
                    // session, toggle use case and this context.
                    app.main.PromotionViewModel(
                        com.meltatec.feature.ably.data.impl.PromotionDataSource(component.apiProvider.get()),
                        component.routeProvider.get(),
                        beldefen.BeldeFenViewModel(
                            component.resourceStrings.get(),
                            component.sessionProvider.get(),
                            com.meltatec.arch.user.usecase.ToggleBeldeFenUseCase(component.apiProvider.get(), component.routeProvider.get()),
                            screenContext,
                        ),
                        screenContext,
                    )
                },
                REPORT to javax.inject.Provider {
                    // A new ReportApiClient per view model.
                    report.submit.ReportViewModel(com.meltatec.feature.ably.data.impl.ReportApiClient(component.apiProvider.get()), createScreenContext())
                },
                // The sorting sheet (SORTING_FILTER) and the share sheet (SHARE).
                SORTING to javax.inject.Provider { app.sorting.SortingViewModel(handle, createScreenContext()) },
                SHARE to javax.inject.Provider {
                    // The context comes before the resource strings here.
                    com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareViewModel(handle, createScreenContext(), component.resourceStrings.get())
                },
                // The favourite markets list (FAVORITE_MARKET_LIST).
                FAVORITE_MARKET_LIST to javax.inject.Provider {
                    val screenContext = createScreenContext()
                    // Rows come from createStandardMarketFactory, as RANKING_MARKET_LIST's do.
                    com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel(
                        component.marketRepository.get(),
                        createStandardMarketFactory(screenContext),
                        component.preferenceProvider.get(),
                        screenContext,
                    )
                },
                // The shop information (MARKET_INFO).
                MARKET_INFO to javax.inject.Provider {
                    // The MarketAPI here comes from the API provider's createApi, while the brand
                    // screens get theirs through LegacyApi.create.
                    com.meltatec.feature.ably.viewmodel.viewmodel.MarketInfoViewModel(
                        component.apiProvider.get().createApi(com.meltatec.feature.ably.data.api.MarketAPI::class.java),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                // The shell's side screens: the weather (WeatherActivity), the banner list (BannerListActivity, its banners
                // from the extras) and the fast-delivery categories (ShakGoodsCategoryActivity, under its category_sno extra).
                WEATHER to javax.inject.Provider {
                    // No screen context and no handle, only the weather API.
                    viewmodel.WeatherViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.WeatherAPI::class.java))
                },
                BANNER_LIST to javax.inject.Provider { bannermodel.BannerViewModel(handle) },
                SHAK_CATEGORY to javax.inject.Provider {
                    // The handle comes after the API here.
                    viewmodel.CategoryViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.CategoryAPI::class.java), handle)
                },
                // The goods' review screen (review.ReviewActivity): its list, next pages, filter and sort share the screen's store.
                GOODS_REVIEW to javax.inject.Provider {
                    // createReviewApi builds a new ReviewAPI per call, so each review view model
                    // has its own.
                    viewmodel.GoodsReviewViewModel(handle, createReviewApi(), module.reviewListStoreProvider.get())
                },
                REVIEW_LIST to javax.inject.Provider {
                    viewmodel.ReviewListViewModel(handle, createReviewApi(), module.reviewListStoreProvider.get())
                },
                REVIEW_FILTER to javax.inject.Provider { filter.ReviewFilterViewModel(module.reviewListStoreProvider.get()) },
                REVIEW_SORT to javax.inject.Provider { sort.SortFilterViewModel(module.reviewListStoreProvider.get()) },
                // A review's detail (review.ReviewDetailActivity) and the review writing screen (review.ReviewWritingActivity).
                REVIEW_DETAIL to javax.inject.Provider {
                    // The only review view model given the Application.
                    viewmodel.ReviewDetailViewModel(component.applicationModule.application, handle, createReviewApi())
                },
                REVIEW_WRITING to javax.inject.Provider { viewmodel.ReviewWritingViewModel(createReviewApi()) },
                REVIEW_IMAGE to javax.inject.Provider { viewmodel.ImageViewModel(createReviewApi(), component.apiProvider.get()) },
                // The member's reviews screen (MyReviewActivity): its selected tab and the review summary its titles count.
                MY_REVIEW to javax.inject.Provider { viewmodel.ReviewViewModel() },
                MY_REVIEW_SUMMARY to javax.inject.Provider { viewmodel.SummaryViewModel(createReviewApi()) },
                // The cart (CartActivity): the member's refresh and the cart's lines; the membership benefits and refund account screens.
                CART to javax.inject.Provider {
                    // Gets a CartAPI from createApi on the API provider, not a CartApiClient.
                    com.garlatec.android.model.viewModel.CartViewModel(
                        component.routeProvider.get(),
                        component.apiProvider.get().createApi(com.garlatec.android.datasource.api.CartAPI::class.java),
                    )
                },
                MEMBERSHIP to javax.inject.Provider { com.garlatec.android.model.viewModel.MembershipViewModel() },
                REFUND to javax.inject.Provider {
                    // Only a RefundAPI from createApi.
                    com.garlatec.android.viewmodel.RefundViewModel(component.apiProvider.get().createApi(com.garlatec.android.repository.api.RefundAPI::class.java))
                },
                // A market's style feed from a review on (MARKET_STYLE_FEED_DETAIL).
                STYLE_FEED_DETAIL to javax.inject.Provider {
                    // ReviewStateFactory is created with no arguments.
                    com.meltatec.feature.ably.viewmodel.viewmodel.StyleFeedDetailViewModel(
                        handle,
                        com.meltatec.feature.ably.data.impl.UserStyleRepositoryImpl(component.apiProvider.get()),
                        com.meltatec.feature.ably.viewmodel.state.review.ReviewState.ReviewStateFactory(),
                        component.marketRepository.get(),
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                // The top and bottom buttons' clicks of the data-binding screens (their TopParentViewModel).
                TOP_PARENT to javax.inject.Provider {
                    // Only an arch context.
                    com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel(
                        com.meltatec.arch.presentation.viewmodel.ScreenContext(handle, analytics.Analytics(component.analyticsTrackerHub.get())),
                    )
                },
                // The brand department's screens: the brand markets, the brand main page, the brand search (its categories,
                // brands and category filter) and the department goods with their sort.
                BRAND_MARKET to javax.inject.Provider { t8.MarketViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.MarketAPI::class.java)) },
                BRAND_DESIGNER to javax.inject.Provider { t8.DesignerViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.MarketAPI::class.java)) },
                BRAND_SEARCH to javax.inject.Provider { t8.SearchViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.CategoryAPI::class.java)) },
                BRAND_LIST to javax.inject.Provider { t8.BrandViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.MarketAPI::class.java)) },
                BRAND_FILTER to javax.inject.Provider { t8.FilterViewModel() },
                DEPARTMENT_GOODS to javax.inject.Provider {
                    // Reads the sort filter holder from the app-scope module; DEPARTMENT_SORT
                    // reads the same provider.
                    goods.GoodsViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.SectionAPI::class.java), module.sortFilterHolderProvider.get(), handle)
                },
                DEPARTMENT_SORT to javax.inject.Provider { filter.FilterViewModel(module.sortFilterHolderProvider.get()) },
                // The taste onboarding's photos (PhotoOnBoardingActivity) and the style and direct onboardings' page state.
                PHOTO_ON_BOARDING to javax.inject.Provider {
                    onboarding.PhotoViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.OnBoardingAPI::class.java))
                },
                STYLE_ON_BOARDING to javax.inject.Provider {
                    // The style onboarding also reads the market repository.
                    onboarding.StyleOnBoardingViewModel(
                        LegacyApi.create(component, com.garlatec.android.datasource.api.OnBoardingAPI::class.java), component.marketRepository.get())
                },
                DIRECT_ON_BOARDING to javax.inject.Provider {
                    onboarding.OnBoardingViewModel(LegacyApi.create(component, com.garlatec.android.datasource.api.OnBoardingAPI::class.java))
                },
            ),
        )

    /**
     * The map is empty, so Hilt finds no assisted view model here.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Hilt calls savedStateHandle and viewModelLifecycle before build, once per view model.
     */
    class Builder(
        private val component: AppComponent,
        private val module: AppScopeComponent,
    ) : ViewModelComponentBuilder {
        // Null until savedStateHandle is called; build checks it.
        private var handle: SavedStateHandle? = null

        // Keeps the handle and returns this builder so the calls can be chained.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            this.handle = handle
            return this
        }

        // The lifecycle is not stored; the component's constructor takes none.
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        // checkNotNull throws IllegalStateException if build runs before savedStateHandle.
        override fun build(): dagger.hilt.android.components.ViewModelComponent =
            StartViewModelComponent(component, module, checkNotNull(handle))
    }

    /**
     * createSyncDependencies takes the AppComponent as a parameter, so it can be called without a
     * view-model component.
     */
    companion object {
        /** The splash's sync steps over the graph (config, session, user flags, recommendations): SplashViewModel's and SplashActivity.navigator. */
        fun createSyncDependencies(component: AppComponent): SyncDependencies = SyncDependencies(
            component.configRepository.get(),
            component.tokenRepository.get(),
            component.routeProvider.get(),
            component.userProvider.get(),
            component.recommendRepository.get(),
            component.coroutineDelegate.get(),
        )

        /**
         * Each value is a class's binary name, the string LazyClassKeyMap matches against the
         * requested view model's class; a name that differs from it leaves that class without a
         * provider here.
         */
        private const val SPLASH = "app.main.SplashViewModel"
        private const val MAIN_TAB = "app.main.MainTabViewModel"
        private const val NEW_NOTIFICATION = "notification.NewNotificationViewModel"
        private const val HOME = "app.main.HomeViewModel"
        private const val LIKE_TAB = "app.main.LikeTabViewModel"
        /**
         * The key is ScreenViewModel, yet its provider builds ScreenViewModelImpl, the same class
         * SCREEN_IMPL builds.
         */
        private const val SCREEN = "screen.ScreenViewModel"
        /**
         * ${'$'} yields a literal dollar sign, since a bare $ starts a Kotlin string template; the
         * value is screen.ScreenViewModel$ScreenViewModelImpl, the binary name of the nested
         * class.
         */
        private const val SCREEN_IMPL = "screen.ScreenViewModel${'$'}ScreenViewModelImpl"
        private const val SCREEN_MODEL = "app.screen.ScreenModel"
        private const val PAGE = "app.analytics.userproperty.PageViewModel"
        /**
         * app.main's WebViewViewModel; WEB_VIEW_SCREEN names the app.webview.viewmodel class of
         * the same simple name.
         */
        private const val WEB_VIEW = "app.main.WebViewViewModel"
        private const val POPUP_FLOW = "io.PopupFlowViewModel"
        private const val COUPON_PROGRESS = "app.coupon.progress2.CouponProgressViewModel"
        private const val FOLDER_SIGN_UP = "app.main.FolderSignUpViewModel"
        private const val RANKING_MARKET_TYPE = "app.flags.RankingMarketTypeViewModel"
        private const val MARKET_FILTER = "app.market.ranking.MarketFilterViewModel"
        private const val RANKING_FILTER_START = "app.market.ranking.RankingFilterStartViewModel"
        private const val MAIN_SCREEN = "app.main.MainScreenViewModel"
        private const val TODAY_META = "com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel"
        /**
         * The name is ConfigScreenModel, whatever the constant's name says.
         */
        private const val MAIN_REACT = "app.main.ConfigScreenModel"
        private const val GARNE_RIX_GOODS = "app.main.GarneRixGoodsViewModel"
        private const val RANKING_MARKET_LIST = "app.flags.RankingMarketListViewModel"
        private const val OVERVIEW = "app.config.constants.OverviewViewModel"
        /**
         * FolderListViewModel2 here and FolderListViewModel for FOLDER_EDIT are two classes of one
         * package.
         */
        private const val FOLDER_LIST = "app.camera.util.FolderListViewModel2"
        private const val FOLDER_DETAIL = "app.folder2.FolderGoodsViewModel"
        private const val FOLDER_EDIT = "app.camera.util.FolderListViewModel"
        private const val FOLDER_GOODS_EDIT = "app.camera.util.FolderGoodsViewModel"
        private const val WEB_VIEW_SCREEN = "app.webview.viewmodel.WebViewViewModel"
        private const val LIKED_GOODS = "app.main.LikedGoodsViewModel"
        private const val NEW_GOODS_MARKETS = "app.goods.market.NewGoodsMarketsViewModel"
        /**
         * oj's SearchViewModel; app.main's and t8's classes of the same simple name have their own
         * keys.
         */
        private const val SEARCH = "oj.SearchViewModel"
        private const val COMPONENT_SCREEN = "app.assembly.ComponentScreenViewModel"
        private const val COMPONENT_SCREEN_2 = "app.assembly.ComponentScreenViewModel2"
        private const val LABORATORY = "com.meltatec.feature.ably.viewmodel.viewmodel.LaboratoryViewModel"
        private const val SETTING = "com.meltatec.feature.ably.viewmodel.viewmodel.SettingViewModel"
        private const val RECENT_GOODS = "com.meltatec.feature.ably.viewmodel.viewmodel.RecentGoodsViewModel"
        private const val ADDRESS_LIST = "com.meltatec.feature.ably.viewmodel.viewmodel.AddressListViewModel"
        private const val ADDRESS_SHEET = "com.meltatec.feature.ably.viewmodel.viewmodel.AddressAddViewModel"
        private const val ALARM_CONTROL = "com.meltatec.feature.alarm.viewmodel.AlarmControlViewModel"
        private const val SCREEN_FILTER = "app.constants4.ScreenFilterViewModel"
        /**
         * Another nested class, written with ${'$'} for its dollar sign.
         */
        private const val REDIRECT_RESULT = "app.redirect.RedirectResult${'$'}ResultViewModel"
        private const val VERIFICATION = "app.main.VerificationViewModel"
        private const val IXMERIO_SHORTFORM = "app.ixmerio.category.ShortformItemViewModel"
        private const val IXMERIO_SHORTFORM_FEED = "app.ixmerio.category.ShortformFeedViewModel"
        private const val IXMERIO_REPLAY = "app.ixmerio.category.IxmeRioReplayViewModel"
        private const val ERROR = "app.error.ErrorViewModel"
        private const val IXMERIO_CATEGORY = "app.ixmerio.category.IxmeRioCategoryViewModel"
        private const val DOWNLOAD_COUPON = "app.main.DownloadCouponViewModel"
        private const val CHOICE_COUPON = "app.constants2.ChoiceCouponViewModel"
        private const val ISSUED_COUPON_LIST = "app.constants2.IssuedCouponListViewModel"
        private const val COMPLETE_EXPLORE_MISSION = "app.constants3.CompleteExploreMissionViewModel"
        private const val USER_FLOW = "app.signup2.UserFlowViewModel"
        /**
         * app.signup2's SignUpViewModel; TERMS_AGREEMENT names signup's class of the same simple
         * name.
         */
        private const val SIGN_UP = "app.signup2.SignUpViewModel"
        private const val BIRTH_DATE = "signup.BirthDateViewModel"
        private const val BIRTH_DAY = "app.signup2.BirthDayViewModel"
        private const val PHOTO_PICKER = "app.photopicker.PhotoPickerViewModel"
        private const val PHOTO_PICKER_2 = "app.photopicker.PhotoPickerViewModel2"
        private const val PHOTO_ACCESS = "app.photopicker.PermissionViewModel"
        private const val EMOJI = "app.photopicker.ResourceViewModel"
        private const val STORY_UPLOAD = "story.editor.StoryUploadViewModel2"
        private const val STORY_MEDIA = "story.editor.StoryMediaViewModel"
        private const val STORY_REPLY = "story.editor.PromptAnswerStoryViewModel"
        /**
         * story.editor's StoryGoodsViewModel; STORY_VIEWER_GOODS names app.filter.sync's.
         */
        private const val STORY_GOODS = "story.editor.StoryGoodsViewModel"
        private const val STORY_UPDATE = "story.editor.StoryEditViewModel"
        private const val REVIEW_WRITE_VIDEO = "com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel"
        private const val STORY_VIEWER = "app.filter.sync.RalroNoViewModel"
        private const val STORY_VIEWER_GOODS = "app.filter.sync.StoryGoodsViewModel"
        private const val LIVE_BROADCAST = "app.livebroadcast.LiveBroadcastViewModel"
        private const val LIVE_BROADCAST_COUPON = "livebroadcast.CalvaNoBroadcastCouponViewModel"
        private const val SEARCH_RECENT = "search.PopularSearchViewModel"
        private const val SEARCH_HOME = "search.SearchHomeViewModel"
        private const val SEARCH_POPULAR = "search.AgeFilterViewModel"
        private const val SEARCH_TODAY = "search.SearchSuggestViewModel"
        private const val PHOTO_EDITOR = "app.photopicker.PhotoEditorViewModel"
        private const val BLUR_EDITOR = "app.photopicker.BlurEditorViewModel"
        private const val ORDER_COUPON = "com.meltatec.feature.ably.viewmodel.viewmodel.order.ChoiceCouponForOrderViewModel"
        private const val RELATED_GOODS = "app.main.RelatedGoodsViewModel"
        private const val CART_COUPON_PAGER = "com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponPagerForCartViewModel"
        private const val CART_COUPON_CHOICE = "com.meltatec.feature.ably.viewmodel.viewmodel.coupon.ChoiceCouponForCartViewModel"
        private const val CART_COUPON_DOWNLOAD = "com.meltatec.feature.ably.viewmodel.viewmodel.coupon.DownloadCouponForCartViewModel"
        private const val COUPON_GOODS = "com.meltatec.feature.ably.viewmodel.viewmodel.coupon.CouponGoodsListComposeViewModel"
        private const val BOTTOM_PICKER = "app.main.SelectionViewModel"
        private const val GOODS_AWARDS = "app.main.GoodsAwardsViewModel"
        /**
         * goodsdetail's GoodsDetailViewModel, built by createGoodsDetailViewModel.
         */
        private const val GOODS_DETAIL = "goodsdetail.GoodsDetailViewModel"
        /**
         * app.main's GoodsDetailViewModel, built by createGoodsDetailListViewModel.
         */
        private const val GOODS_DETAIL_LIST = "app.main.GoodsDetailViewModel"
        private const val FOLDER_NAME = "app.ui3.FolderNameViewModel"
        private const val RECOMMEND_SHEET = "app.main.RecommendBottomSheetViewModel"
        private const val SIGN_IN_EMAIL = "app.signup2.SignInEmailViewModel"
        private const val SIGN_IN_FLOW = "app.signup2.SignInFlowPresenter"
        private const val REGISTER_PASSWORD = "app.signup2.RegisterPasswordViewModel"
        private const val ACCOUNT_INFO = "app.signup2.AccountInfoViewModel"
        private const val EMAIL_VERIFICATION = "auth.verification.EmailVerificationViewModel"
        private const val REGISTER_MOBILE = "app.signup2.RegisterMobileViewModel"
        /**
         * app.signup2's VerificationViewModel; VERIFICATION names app.main's.
         */
        private const val MOBILE_VERIFICATION = "app.signup2.VerificationViewModel"
        private const val SIGN_IN_ACCOUNT = "auth.verification.AccountViewModel"
        private const val SIGN_VERIFICATION = "auth.verification.SignVerificationViewModel"
        private const val MOBILE_REGISTRATION = "auth.verification.MobileRegistrationViewModel"
        private const val AUTHENTICATION = "app.signup2.EnterNameViewModel"
        private const val FOLDER_SELECT = "app.camera.util.FolderSelectViewModel"
        private const val GOODS_FEEDBACK = "app.main.GoodsFeedbackViewModel"
        /**
         * signup's SignUpViewModel, separate from SIGN_UP's.
         */
        private const val TERMS_AGREEMENT = "signup.SignUpViewModel"
        private const val CREATE_NEW_ACCOUNT = "app.signup2.SignChannelViewModel"
        private const val EMAIL_VERIFY = "app.ralrono.AuthParamsScreen"
        /**
         * app.main's SearchViewModel, distinct from oj's SEARCH and t8's BRAND_SEARCH.
         */
        private const val NON_ENTRY_MARKET = "app.main.SearchViewModel"
        private const val FULL_LENGTH_FIT = "goodsdetail.GoodsFullLengthFitViewModel"
        private const val SELECTABLE_SKIN = "app.main.SelectableSkinViewModel"
        private const val PREFERENCE = "app.defaults.SelectionState"
        private const val MAIN_POPUP = "io.PopupViewModel"
        private const val SORTING = "app.sorting.SortingViewModel"
        private const val SHARE = "com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareViewModel"
        private const val FAVORITE_MARKET_LIST = "com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel"
        private const val MARKET_INFO = "com.meltatec.feature.ably.viewmodel.viewmodel.MarketInfoViewModel"
        private const val STYLE_FEED_DETAIL = "com.meltatec.feature.ably.viewmodel.viewmodel.StyleFeedDetailViewModel"
        private const val CART = "com.garlatec.android.model.viewModel.CartViewModel"
        private const val MEMBERSHIP = "com.garlatec.android.model.viewModel.MembershipViewModel"
        private const val REFUND = "com.garlatec.android.viewmodel.RefundViewModel"
        private const val TOP_PARENT = "com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel"
        private const val BRAND_MARKET = "t8.MarketViewModel"
        private const val BRAND_DESIGNER = "t8.DesignerViewModel"
        /**
         * t8's SearchViewModel, built over a CategoryAPI.
         */
        private const val BRAND_SEARCH = "t8.SearchViewModel"
        private const val BRAND_LIST = "t8.BrandViewModel"
        private const val BRAND_FILTER = "t8.FilterViewModel"
        private const val DEPARTMENT_GOODS = "goods.GoodsViewModel"
        /**
         * filter's FilterViewModel; BRAND_FILTER and BUY_OPTION name classes of the same simple
         * name in other packages.
         */
        private const val DEPARTMENT_SORT = "filter.FilterViewModel"
        private const val WEATHER = "viewmodel.WeatherViewModel"
        /**
         * bannermodel's BannerViewModel; GOODS_SHARE names app.main's.
         */
        private const val BANNER_LIST = "bannermodel.BannerViewModel"
        private const val SHAK_CATEGORY = "viewmodel.CategoryViewModel"
        private const val GOODS_REVIEW = "viewmodel.GoodsReviewViewModel"
        private const val REVIEW_LIST = "viewmodel.ReviewListViewModel"
        private const val REVIEW_FILTER = "filter.ReviewFilterViewModel"
        private const val REVIEW_SORT = "sort.SortFilterViewModel"
        private const val REVIEW_DETAIL = "viewmodel.ReviewDetailViewModel"
        private const val REVIEW_WRITING = "viewmodel.ReviewWritingViewModel"
        private const val REVIEW_IMAGE = "viewmodel.ImageViewModel"
        private const val MY_REVIEW = "viewmodel.ReviewViewModel"
        private const val MY_REVIEW_SUMMARY = "viewmodel.SummaryViewModel"
        private const val PHOTO_ON_BOARDING = "onboarding.PhotoViewModel"
        private const val STYLE_ON_BOARDING = "onboarding.StyleOnBoardingViewModel"
        private const val DIRECT_ON_BOARDING = "onboarding.OnBoardingViewModel"
        /**
         * app.main's SyroLixViewModel, not the imported class of the same simple name.
         */
        private const val SYRO_LIX_GUIDE = "app.main.SyroLixViewModel"
        private const val BACK_PRESS_AD = "app.constants.CalbeTorEventHolder"
        private const val CARD_SCAN = "app.textscan.CardScanViewModel"
        private const val TEXT_SCAN = "app.textscan.TextScanner"
        /**
         * app.main's BannerViewModel, the class the goods share sheet's provider builds.
         */
        private const val GOODS_SHARE = "app.main.BannerViewModel"
        private const val GIFT_OPTION = "app.ui.option.TelneRaViewModel"
        /**
         * app.ui.option's FilterViewModel, built with the buy-option sheet's dependencies.
         */
        private const val BUY_OPTION = "app.ui.option.FilterViewModel"
        private const val ANONYMOUS_PROMPT = "app.auth4.AnonymousParamsViewModel"
        private const val FILTER_SINGLE = "app.listselection.ListSelectionViewModel"
        private const val REPORT = "report.submit.ReportViewModel"
        private const val EVENT_LIST = "app.main.PromotionViewModel"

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
            MAIN_REACT to true,
            GARNE_RIX_GOODS to true,
            RANKING_MARKET_LIST to true,
            OVERVIEW to true,
            FOLDER_LIST to true,
            FOLDER_DETAIL to true,
            FOLDER_EDIT to true,
            FOLDER_GOODS_EDIT to true,
            WEB_VIEW_SCREEN to true,
            LIKED_GOODS to true,
            NEW_GOODS_MARKETS to true,
            SEARCH to true,
            COMPONENT_SCREEN to true,
            COMPONENT_SCREEN_2 to true,
            LABORATORY to true,
            SETTING to true,
            RECENT_GOODS to true,
            ADDRESS_LIST to true,
            ADDRESS_SHEET to true,
            ALARM_CONTROL to true,
            SCREEN_FILTER to true,
            REDIRECT_RESULT to true,
            VERIFICATION to true,
            IXMERIO_SHORTFORM to true,
            IXMERIO_SHORTFORM_FEED to true,
            IXMERIO_REPLAY to true,
            ERROR to true,
            IXMERIO_CATEGORY to true,
            DOWNLOAD_COUPON to true,
            CHOICE_COUPON to true,
            ISSUED_COUPON_LIST to true,
            COMPLETE_EXPLORE_MISSION to true,
            USER_FLOW to true,
            SIGN_UP to true,
            BIRTH_DATE to true,
            BIRTH_DAY to true,
            PHOTO_PICKER to true,
            PHOTO_PICKER_2 to true,
            PHOTO_ACCESS to true,
            EMOJI to true,
            STORY_UPLOAD to true,
            STORY_MEDIA to true,
            STORY_REPLY to true,
            STORY_GOODS to true,
            STORY_UPDATE to true,
            REVIEW_WRITE_VIDEO to true,
            STORY_VIEWER to true,
            STORY_VIEWER_GOODS to true,
            LIVE_BROADCAST to true,
            LIVE_BROADCAST_COUPON to true,
            SEARCH_RECENT to true,
            SEARCH_HOME to true,
            SEARCH_POPULAR to true,
            SEARCH_TODAY to true,
            PHOTO_EDITOR to true,
            BLUR_EDITOR to true,
            ORDER_COUPON to true,
            RELATED_GOODS to true,
            CART_COUPON_PAGER to true,
            CART_COUPON_CHOICE to true,
            CART_COUPON_DOWNLOAD to true,
            COUPON_GOODS to true,
            BOTTOM_PICKER to true,
            GOODS_AWARDS to true,
            GOODS_DETAIL to true,
            GOODS_DETAIL_LIST to true,
            FOLDER_NAME to true,
            RECOMMEND_SHEET to true,
            SIGN_IN_EMAIL to true,
            SIGN_IN_FLOW to true,
            REGISTER_PASSWORD to true,
            ACCOUNT_INFO to true,
            EMAIL_VERIFICATION to true,
            REGISTER_MOBILE to true,
            MOBILE_VERIFICATION to true,
            SIGN_IN_ACCOUNT to true,
            SIGN_VERIFICATION to true,
            MOBILE_REGISTRATION to true,
            AUTHENTICATION to true,
            FOLDER_SELECT to true,
            GOODS_FEEDBACK to true,
            TERMS_AGREEMENT to true,
            CREATE_NEW_ACCOUNT to true,
            EMAIL_VERIFY to true,
            NON_ENTRY_MARKET to true,
            FULL_LENGTH_FIT to true,
            SELECTABLE_SKIN to true,
            PREFERENCE to true,
            MAIN_POPUP to true,
            SORTING to true,
            SHARE to true,
            FAVORITE_MARKET_LIST to true,
            MARKET_INFO to true,
            STYLE_FEED_DETAIL to true,
            CART to true,
            MEMBERSHIP to true,
            REFUND to true,
            TOP_PARENT to true,
            BRAND_MARKET to true,
            BRAND_DESIGNER to true,
            BRAND_SEARCH to true,
            BRAND_LIST to true,
            BRAND_FILTER to true,
            DEPARTMENT_GOODS to true,
            DEPARTMENT_SORT to true,
            WEATHER to true,
            BANNER_LIST to true,
            SHAK_CATEGORY to true,
            GOODS_REVIEW to true,
            REVIEW_LIST to true,
            REVIEW_FILTER to true,
            REVIEW_SORT to true,
            REVIEW_DETAIL to true,
            REVIEW_WRITING to true,
            REVIEW_IMAGE to true,
            MY_REVIEW to true,
            MY_REVIEW_SUMMARY to true,
            PHOTO_ON_BOARDING to true,
            STYLE_ON_BOARDING to true,
            DIRECT_ON_BOARDING to true,
            SYRO_LIX_GUIDE to true,
            BACK_PRESS_AD to true,
            CARD_SCAN to true,
            TEXT_SCAN to true,
            GOODS_SHARE to true,
            GIFT_OPTION to true,
            BUY_OPTION to true,
            ANONYMOUS_PROMPT to true,
            FILTER_SINGLE to true,
            REPORT to true,
            EVENT_LIST to true,
        )
    }
}
