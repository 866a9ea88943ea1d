/*
 * Builds the goods detail view model by hand from the component's providers and databases. One
 * screen context and one GoodsDetailDom are made first and passed into most of the states, so the
 * states of one screen share them. The discount section rests on a single DiscountCalculator,
 * handed to the coupon, binder and checkable factories and to the per-item discount factory. The
 * delivery states and the discount state are made once. They go both to GoodsDetailViewModel and
 * to GoodsDetailNudgeState, so the nudge reads the same instances the screen shows. The factories
 * are anonymous objects closing over these locals, so objects they create later still use this
 * screen's context and calculator.
 */
package goodsdetail

import affiliate.AffiliateGoodsCache
import affiliate.viewmodel.AffiliateAiDraftEntry
import affiliate.viewmodel.AffiliateGoodsAwardState
import affiliate.viewmodel.AiStudioRedirectLoader
import affiliate.viewmodel.CouponLoader
import affiliate.viewmodel.DetailStateHolder
import affiliate.viewmodel.FenbeRiaViewModel
import affiliate.viewmodel.GoodsDetailLogFactory
import affiliate.viewmodel.GoodsDetailNudgeState
import affiliate.viewmodel.GoodsShareViewModel
import affiliate.viewmodel.MarketViewModel
import affiliate.viewmodel.RelatedGoodsStore
import affiliate.viewmodel.RelatedGoodsViewModel
import app.auth2.CouponDownloadUseCase2
import app.auth2.CouponRepositoryHolder
import app.auth2.OptionGroupBriefUseCase
import app.di.StartViewModelComponent
import app.fastdelivery.FastDeliveryViewModel
import app.market3.MarketFavoriteToggler
import app.market3.ScreenNavigator
import app.tracking.TrackingLinkLandingHandler
import com.meltatec.feature.ably.data.api.PromotionAPI
import com.meltatec.feature.ably.data.impl.AffiliateApiImpl
import com.meltatec.feature.ably.data.impl.AiStudioDeeplinkRepository
import com.meltatec.feature.ably.data.impl.CouponDataSource
import com.meltatec.feature.ably.data.impl.CouponPackRepository
import com.meltatec.feature.ably.data.impl.DateRepository
import com.meltatec.feature.ably.data.impl.GoodsDetailRepositoryImpl
import com.meltatec.feature.ably.data.impl.LikeRepository
import com.meltatec.feature.ably.data.impl.OrderRepository
import com.meltatec.feature.ably.data.impl.PromotionDataSource
import com.meltatec.feature.ably.data.impl.TrackingLinkRepository
import com.meltatec.feature.ably.data.impl.UserPreferenceUpdater
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.entity.market.GoodsDetailMarket
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.meltatec.feature.ably.viewmodel.usecase.AuthRequester
import com.meltatec.feature.commerce.domain.entity.market.GoodsBasicMarket
import goodsdetail.discount.DiscountCalculator
import goodsdetail.discount.DiscountCouponViewModel
import goodsdetail.discount.GoodsDetailCheckableDiscount
import goodsdetail.discount.GoodsDetailDiscountBinder
import goodsdetail.discount.GoodsDetailDiscountBinder2
import goodsdetail.discount.GoodsDetailDiscountComponent
import goodsdetail.discount.GoodsDetailDiscountViewModel
import goodsdetail.discount.GoodsDetailDiscountViewModel2
import goodsdetail.discount.PayBenefitPresenter
import promotion.PromotionState
import syrolix.SyroLixViewModelImpl

/**
 * The goods detail screen's view model with the states it holds, each over the screen's context
 * (the start's view-model component makes it under its class name).
 */
fun StartViewModelComponent.createGoodsDetailViewModel(): GoodsDetailViewModel {
    // Every object below that takes a screen context gets this one value.
    val screenContext = createScreenContext()
    val api = component.apiProvider.get()
    val preferences = component.preferenceProvider.get()
    val core = component.coreDatabase.get()
    // The user database's measure query, used by the coupon source, the preference updater and the
    // like repository.
    val userQuery = component.userDatabase.get().measure
    val user = component.getUserSession()
    val dom = GoodsDetailDom(screenContext, module.metricsRegistryProvider.get())
    // One repository shared by the calculator, the discount state, the coupon loader and the
    // detail, award and related-goods states.
    val repository = GoodsDetailRepositoryImpl(api, core.fenbeRiaDao(), core.marketFavoriteRepository(), core.outfitBookmarkDao2(), core.outfitLikeDao())
    // The coupon source is shared by the download use case, the coupon pack repository and the
    // coupon repository holder of the tracking-link handler.
    val couponDataSource = CouponDataSource(api, core.marketFavoriteRepository(), userQuery, component.coroutineDelegate.get(), core.couponIssueDao(), createOrderRepository())
    // The same download use case serves the coupon rows through the factory below and the
    // tracking-link handler.
    val downloadCouponUseCase = CouponDownloadUseCase2(couponDataSource, component.routeProvider.get(), component.couponEventHub.get())
    val authRequester = AuthRequester(component.routeProvider.get(), screenContext)

    // The discount section: one calculator shared by the coupon, sale and point rows.
    val calculator = DiscountCalculator(dom, repository, screenContext)
    // The binder gets factories, not instances, so each discount component it meets gets its own
    // coupon, binder or checkable object over the shared calculator.
    val discountBinder = GoodsDetailDiscountBinder(
        calculator,
        object : DiscountCouponViewModel.Factory {
            // Inside this method the parameter named component shadows the receiver's component,
            // so the coupon event hub is reached through this@createGoodsDetailViewModel.
            override fun create22(
                getLogging: () -> Map<String, Any?>,
                component: GoodsDetailDiscountComponent<DiscountCouponViewModel.Factory.CouponDetail>,
            ) = DiscountCouponViewModel(
                getLogging, component, screenContext, calculator, authRequester, user, downloadCouponUseCase,
                this@createGoodsDetailViewModel.component.couponEventHub.get(),
            )
        },
        object : GoodsDetailDiscountBinder2.GoodsDetailDiscountBinderFactory {
            // A new binder for each component, always over the shared calculator and screen
            // context.
            override fun create(component: GoodsDetailDiscountComponent<Unit>) = GoodsDetailDiscountBinder2(component, calculator, screenContext)
        },
        object : GoodsDetailCheckableDiscount.Factory {
            // Same pattern as the binder factory: one checkable discount per component, sharing
            // the calculator.
            override fun create(component: GoodsDetailDiscountComponent<Unit>) = GoodsDetailCheckableDiscount(component, calculator, screenContext)
        },
    )
    // Kept in a local because GoodsDetailNudgeState needs this same instance as well as the view
    // model.
    val discountState = GoodsDetailDiscountViewModel2(
        repository, dom, preferences, discountBinder,
        object : GoodsDetailDiscountViewModel.Factory {
            // The item, pay benefit state and expanded flag come from the caller at each creation;
            // the calculator, preferences and screen context are fixed here.
            override fun create(item: GoodsDetailDiscount, payBenefitState: PayBenefitPresenter?, isExpanded: Boolean) =
                GoodsDetailDiscountViewModel(item, payBenefitState, isExpanded, calculator, preferences, screenContext)
        },
        object : PayBenefitPresenter.PresenterFactory {
            // Each pay benefit presenter gets a new OrderRepository built here over the same api
            // and preferences.
            override fun create(ablyPayBenefit: AblyPayBenefit) = PayBenefitPresenter(ablyPayBenefit, screenContext, preferences, OrderRepository(api, preferences))
        },
        screenContext,
    )

    // Delivery: fast (shak), third-party and same-day departures.
    val calendar = component.calendarRepository.get()
    // The three delivery states are locals because each is passed twice: to the view model and to
    // the nudge state.
    val fastDelivery = FastDeliveryViewModel(DateRepository(api, preferences), calendar, screenContext)
    val thirdPlDelivery = SyroLixViewModelImpl(calendar, screenContext, user)
    // pelnevio.SyroLixViewModel is a different class from SyroLixViewModelImpl above; it is named
    // in full because it is not imported.
    val sameDayDelivery = pelnevio.SyroLixViewModel(calendar, screenContext)

    // One mapper shared by RelatedGoodsViewModel and RelatedGoodsStore.
    val goodsCardMapper = createGoodsCardMapper(screenContext)
    // The affiliate repository and cache are shared by the share view model and the AI draft
    // entry.
    val affiliateRepository = AffiliateApiImpl(api)
    val affiliateCache = AffiliateGoodsCache(user)
    // Fetched once here, then captured by the market factory for every market view model it makes.
    val marketRepository = component.marketRepository.get()
    // The arguments are positional, so their order must match GoodsDetailViewModel's constructor.
    return GoodsDetailViewModel(
        repository,
        object : MarketViewModel.Factory {
            // Each market view model gets its own MarketFavoriteToggler and ScreenNavigator, while
            // all of them share the one market repository fetched above.
            override fun create(basic: GoodsBasicMarket, detail: GoodsDetailMarket) = MarketViewModel(
                basic, detail, marketRepository, MarketFavoriteToggler(marketRepository, screenContext), ScreenNavigator(screenContext), screenContext,
            )
        },
        fastDelivery,
        thirdPlDelivery,
        sameDayDelivery,
        GoodsShareViewModel(dom, affiliateRepository, affiliateCache, PromotionDataSource(api), component.laboratoryRepository.get(), preferences, screenContext),
        AffiliateAiDraftEntry(dom, affiliateRepository, affiliateCache, preferences, screenContext),
        CouponLoader(dom, repository, screenContext),
        discountState,
        dom,
        DetailStateHolder(dom, repository, screenContext),
        AffiliateGoodsAwardState(dom, repository, screenContext),
        PromotionState.Factory { placement, targetSno -> PromotionState(api.getService(PromotionAPI::class.java), placement, targetSno, preferences, screenContext) },
        RelatedGoodsViewModel(dom, component.goodsRepository.get(), goodsCardMapper, screenContext),
        RelatedGoodsStore(dom, repository, goodsCardMapper, screenContext),
        FenbeRiaViewModel(dom, component.wishlistProvider.get(), component.recommendSheetRepository.get(), createFenbeRiaPresenter(screenContext), screenContext),
        AiStudioRedirectLoader(dom, AiStudioDeeplinkRepository(api), user, screenContext),
        GoodsDetailNudgeState(dom, screenContext, createCartPurchaseHandler(screenContext), discountState, fastDelivery, thirdPlDelivery, sameDayDelivery),
        GoodsDetailLogFactory(dom, preferences, UserPreferenceUpdater(preferences, userQuery), screenContext),
        LikeRepository(api, userQuery),
        component.notificationRepository.get(),
        preferences,
        OptionGroupBriefUseCase(CouponPackRepository(api, couponDataSource)),
        TrackingLinkLandingHandler(screenContext, TrackingLinkRepository(api), downloadCouponUseCase, CouponRepositoryHolder(couponDataSource), user),
        screenContext,
    )
}
