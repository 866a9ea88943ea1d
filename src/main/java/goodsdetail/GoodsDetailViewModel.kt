/*
 * Loads and shows one goods item's detail screen and handles its clicks. Construction creates the
 * promotion state, starts loadGoodsDetail and launches a pending tracking-link landing at most
 * once. loadGoodsDetail fetches the basic and detail records in parallel. It pushes each into
 * goodsDetailDom and the delivery-info states, and starts side loads such as coupon, review
 * summary, related goods, promotion and affiliate data. Once both records and the discount logging
 * are ready, it builds the market state and analytics params, settles the review summary and logs
 * the viewed product. The click handlers log analytics and send navigation or dialog effects
 * through screenContext.
 */
package goodsdetail

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsDetailSignboard
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.meltatec.util.entity.logging.plus
import config.ConfigHolder
import goodsdetail.discount.GoodsDetailDiscountViewModel2
import app.effect3.Effect2
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.analytics7.GoodsAnalyticsParams
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import storage.datastore.DataStorePreferences
import app.repository.CategoryRepository
import app.repository.TimeSource2
import affiliate.viewmodel.loadLikeCount
import promotion.PromotionState
import repository.GoodsDetailRepository
import screen.ScreenViewModel
import screen.ScreenContext
import app.fastdelivery.FastDeliveryActions
import affiliate.viewmodel.AffiliateAiDraftEntry as AffiliateAiContentState
import affiliate.viewmodel.AiStudioRedirectLoader as AiState
import affiliate.viewmodel.AffiliateGoodsAwardState as AwardState
import affiliate.viewmodel.FetchAffiliateListAction
import affiliate.viewmodel.GoodsDetailNudgeState as BottomState
import affiliate.viewmodel.CouponLoader as CouponState
import affiliate.viewmodel.CoverImageLoader
import affiliate.viewmodel.LoadSimilarGoodsJob
import affiliate.viewmodel.RelatedGoodsViewModel as CoverImageState
import affiliate.viewmodel.FenbeRiaViewModel as FenbeRiaState
import affiliate.viewmodel.LoadCodiGoodsJob
import affiliate.viewmodel.LoadRelatedAdJob
import affiliate.viewmodel.RelatedGoodsStore as GoodsListState
import affiliate.viewmodel.GoodsShareViewModel as GoodsShareState
import affiliate.viewmodel.ViewedProductLogger
import affiliate.viewmodel.GoodsDetailLogFactory as LogViewState
import affiliate.viewmodel.MarketViewModel as MarketState
import affiliate.viewmodel.DetailStateHolder as ReviewSampleState
import affiliate.viewmodel.ReviewSummaryLambda
import app.coroutine.SavedStateProperty
import app.coroutine.savedStateProperty
import app.coroutine.launchWithHandler
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions
import app.tracing.PerformanceTracer
import app.tracking.TrackingLinkLandingLambda
import app.tracking.TrackingLinkLandingHandler
import app.delivery.ui3.ReviewMoreClickHandler
import app.delivery.ui3.SampleReviewClickHandler
import com.meltatec.feature.ably.domain.dto.review.SampleReview
import app.auth2.OptionGroupBriefUseCase as GetOptionGroupBrief

/**
 * Most collaborators are state holders for sections of the screen; those exposed as public vals
 * are read by the screen, and the private ones are only fed or loaded from loadGoodsDetail.
 */
class GoodsDetailViewModel(
    private val goodsDetailRepository: GoodsDetailRepository,
    private val goodsDetailMarketStateFactory: MarketState.Factory,
    private val shakDeliveryInfoState: FastDeliveryActions,
    val thirdPlDeliveryInfoState: SyroLixViewModel,
    private val syroLixInfoState: SyroLixActions,
    val goodsShareState: GoodsShareState,
    val affiliateAiContentState: AffiliateAiContentState,
    private val couponState: CouponState,
    val discountState: GoodsDetailDiscountViewModel2,
    val goodsDetailDom: GoodsDetailDom,
    val reviewSampleState: ReviewSampleState,
    val awardState: AwardState,
    promotionFactoryStateFactory: PromotionState.Factory,
    val coverImageState: CoverImageState,
    private val goodsListState: GoodsListState,
    val fenbeRiaState: FenbeRiaState,
    private val aiState: AiState,
    val bottomState: BottomState,
    private val logViewState: LogViewState,
    private val goodsFullLengthFitRepository: CategoryRepository,
    internal val notificationRepository: TimeSource2,
    internal val preferenceProvider: DataStorePreferences,
    private val getOptionGroupBrief: GetOptionGroupBrief,
    trackingLinkActionState: TrackingLinkLandingHandler,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * The experiment value is read once, at construction; a missing experiment manager, a missing
     * experiment or an unlisted value all give CONTROL, and for example "C" gives SATISFACTION.
     * loadGoodsDetail reads this only when the detail hides the review summary.
     */
    private val displayTarget: ReviewSummaryDisplayTarget =
        when (ConfigHolder.experimentManager?.getExperiment("EXP2091")?.value) {
            "B" -> ReviewSummaryDisplayTarget.REVIEW_COUNT
            "C" -> ReviewSummaryDisplayTarget.SATISFACTION
            "D" -> ReviewSummaryDisplayTarget.BOTH
            else -> ReviewSummaryDisplayTarget.CONTROL
        }

    /** What the review summary shows for experiment EXP2091's groups (CONTROL: the summary as it is). */
    enum class ReviewSummaryDisplayTarget { CONTROL, REVIEW_COUNT, SATISFACTION, BOTH }

    /**
     * An option group brief fetched ahead of need, paired with the System.currentTimeMillis()
     * value at the moment it arrived.
     */
    data class PrefetchedOptionBriefEntry(
        val brief: OptionGroupBrief,
        val fetchedAtMillis: Long,
    )

    /**
     * Stays null until both the basic and the detail loads finish; only this class writes it, and
     * the screen sees it through marketStateFlow.
     */
    private val marketStateReadOnly = MutableStateFlow<MarketState?>(null)
    val marketStateFlow: StateFlow<MarketState?> = marketStateReadOnly.asStateFlow()

    /**
     * Stored in the screen's saved state under "Page" with 0 as its start value; loadGoodsDetail
     * overwrites it when the screen arguments carry a "tab".
     */
    val pageCounterState: SavedStateProperty<Int> = screenContext.savedState.savedStateProperty("Page", 0)
    val pageCounter = pageCounterState.stateFlow

    val detailParams = goodsDetailDom.targetParams

    val goodsBasic = goodsDetailDom.basicFlow
    val goodsDetail = goodsDetailDom.detailFlow
    val firstRendering = goodsDetailDom.firstRenderingFlow
    /**
     * Assigned in init before loadGoodsDetail starts, because the load calls
     * promotionState.load().
     */
    val promotionState: PromotionState

    /**
     * Written under the view model's lock from a child coroutine of the load; it stays null when
     * the prefetch feature is off or the fetch fails.
     */
    var prefetchedOptionBrief: PrefetchedOptionBriefEntry? = null

    init {
        promotionState = promotionFactoryStateFactory.create(PromotionState.Placement.GOODS_DETAIL, detailParams.goodsSno)

        loadGoodsDetail()

        val deepLink = goodsDetailDom.targetParams.trackingContent
        // The handled flag lives on the shared handler and is set before launching, so the landing
        // runs at most once for that handler even if this view model is built again; a null or
        // blank trackingContent skips it.
        if (!trackingLinkActionState.trackingLinkActionHandled.value && !deepLink.isNullOrBlank()) {
            trackingLinkActionState.trackingLinkActionHandled.value = true
            trackingLinkActionState.screenContext.launch(
                block = TrackingLinkLandingLambda(trackingLinkActionState, deepLink),
            )
        }
    }

    companion object {
        private const val BRIEF_PREFETCH_EXPERIMENT_KEY = "pdp-brief-prefetch"
    }

    /** The top bar's home button: opens the home tab through the app's home link. */
    fun goToHome() = sendEvent(NavigationRequest.fromDeeplink("ably://home"))

    /** Sends an event (navigation, dialog, result) to the screen. */
    fun sendEvent(event: Effect2) = screenContext.sendEffect(event)

    /**
     * The sample reviews' view-all button: logs the click and opens the goods' reviews
     * ([isImage]: the photo reviews too).
     */
    fun onClickAllSampleReview(isImage: Boolean) = ReviewMoreClickHandler(this).invoke(isImage)

    /**
     * The sample review header's more button: logs CLICK_REVIEW_MORE at ATF and opens the goods' reviews
     * (the first commit's compiled ReviewMoreAction, selector 0).
     */
    fun onClickSampleReviewMore() = reviewSampleState.run {
        // The event params are the DOM's collected properties plus POSITION set to ATF.
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_REVIEW_MORE,
            params = goodsDetailDom.collectProperties().plus(mapOf(AnalyticsParam.POSITION.withValue("ATF")))
        )
        // The reviews page opens as a web screen with no title bar; for example, goodsSno 123
        // gives the url goods/123/reviews.
        screenContext.navigate(NavigationRequest("com.meltatec.intent.action.WEB",
            extras = mapOf("url" to "goods/%d/reviews".format(goodsDetailDom.targetParams.goodsSno), "title_bar" to false)))
    }

    /** A tapped sample review: logs it and opens the reviews focused on it. */
    fun onClickSampleReview(review: SampleReview, isImage: Boolean) =
        SampleReviewClickHandler(this).invoke(review, isImage)

    /**
     * The header's award row: logs CLICK_BEAUTY_AWARDS; a single award opens its link, more open the awards
     * sheet (the first commit's compiled BeautyAwardsClick).
     */
    fun onClickAwards() = awardState.run {
        screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_BEAUTY_AWARDS)
        // Any award count other than one, zero included, opens the awards sheet with the whole
        // list.
        val awards = _awardsState.value
        screenContext.navigate(if (awards.size == 1) NavigationRequest.fromDeeplink(awards[0].deeplink)
            else DialogEvent.ComponentActionSkinInfo(ActionStyle.AWARDS, mapOf("goods_awards" to awards)))
    }

    /**
     * Sent by loadGoodsDetail after the page counter is set from the "tab" argument, so the screen
     * scrolls to that page.
     */
    class TabScrollEvent : Effect2()

    class OpenDeeplinkEvent : Effect2()

    class RefreshEvent : Effect2()

    /**
     * Does nothing until the basic record has loaded; of the signboard types, only BRAND is acted
     * on, and a goods item without a brand is ignored.
     */
    fun onSignboardClicked(type: GoodsDetailSignboard.Type, trackingProperties: Map<String, Any>?) {
        val goodsDetailResponse = goodsDetailDom.basicFlow.value ?: return
        val goods = goodsDetailResponse.goods

        when (type) {
            GoodsDetailSignboard.Type.BRAND -> {
                val brand = goods.brand ?: return
                // The base goods params get the goods and brand identifiers added, then the
                // caller's tracking properties, when there are any.
                screenContext.tracker.logEvent(
                    AnalyticsEvent.CLICK_BRAND_HOME,
                    params = GoodsAnalyticsParams.of(goods)
                        .plus(
                            mapOf(
                                AnalyticsParam.GOODS_SNO.of(goods.sno.toString()),
                                AnalyticsParam.BRAND_SNO.of(brand.sno.toString()),
                                AnalyticsParam.BRAND_NAME.of(brand.name),
                            ),
                        )
                        .plus(trackingProperties ?: emptyMap()),
                )

                screenContext.sendEffect(NavigationRequest.fromDeeplink(brand.deeplink))
            }
        }
    }

    /**
     * Runs the whole load as one handled job; failures inside go to GoodsFetchFailureHandler, and
     * the job's end goes to ErrorHandler.
     */
    fun loadGoodsDetail() {
        val traceContext = PerformanceTracer.contextOf(goodsDetailDom.performanceTracker)
        val job = screenContext.launchWithHandler(traceContext, {
            // Without an experiment manager, the prefetch is skipped, as displayTarget likewise
            // falls back to CONTROL.
            val experimentManager = ConfigHolder.experimentManager
            if (experimentManager?.isFeatureOn(BRIEF_PREFETCH_EXPERIMENT_KEY) == true) {
                // The prefetch is its own child coroutine, so the main load never waits for it,
                // and a failed fetch is dropped by runCatching.
                launch {
                    runCatching { getOptionGroupBrief.getOptionGroupBrief(detailParams.goodsSno) }
                        .onSuccess { brief ->
                            synchronized(this@GoodsDetailViewModel) {
                                prefetchedOptionBrief = PrefetchedOptionBriefEntry(brief, System.currentTimeMillis())
                            }
                        }
                }
            }

            val basicDeferred = async {
                val basic: GoodsBasic = PerformanceTracer.trace("\uc0c1\ud488\uae30\ubcf8\uc815\ubcf4", "resource") {
                    goodsDetailRepository.getGoodsBasic(detailParams.goodsSno, detailParams.couponSno)
                }
                val redirectDeeplink = basic.goods.redirectDeeplink
                // A redirect sends two effects, navigation to the new deeplink and then an empty
                // result that closes this screen, before the basic load stops.
                if (redirectDeeplink != null) {
                    screenContext.sendEffect(NavigationRequest.fromDeeplink(redirectDeeplink))
                    screenContext.sendEffect(ResultEvent(null))
                    // cancel() only marks this deferred as cancelled, so ensureActive() stops
                    // execution here, and awaiting basicDeferred later throws
                    // CancellationException instead of returning basic.
                    cancel()
                    ensureActive()
                }
                // A goods item that is not on sale shows a one-button alert and stops the basic
                // load the same way as a redirect; the screen closes only when the user confirms.
                if (basic.goods.isStopSale) {
                    screenContext.sendEffect(
                        DialogEvent.AlertDialogEvent(
                            null,
                            "\ud310\ub9e4 \uc911\uc778 \uc0c1\ud488\uc774 \uc544\ub2d9\ub2c8\ub2e4",
                            "\ud655\uc778",
                            null,
                            null,
                            null,
                            // Confirming closes the screen with an empty result.
                            { screenContext.sendEffect(ResultEvent(null)) },
                        ),
                    )
                    cancel()
                    ensureActive()
                }
                // The basic state is set only after both checks pass, so a redirected or stopped
                // goods item never reaches the screen state.
                goodsDetailDom.basicState.update { basic }
                // first() needs at least one cover image; with an empty list it throws and the
                // basic load fails.
                goodsDetailDom.firstRendering.value =
                    GoodsFirstRendering(
                        basic.goods.coverImages.first(),
                        basic.goods.market.name,
                        basic.goods.market.image,
                        basic.goods.name,
                        basic.goods.priceInfo.discountRate,
                        basic.goods.priceInfo.consumer,
                        basic.goods.priceInfo.thumbnailPrice,
                    )
                // The delivery states get their order deadline times from the basic record here,
                // and their estimated delivery days from the detail record further down;
                // loadDeparture is only called after both loads.
                syroLixInfoState.setDepartureCode(basic.goods.market.syroLixOrderDeadlineTime)
                thirdPlDeliveryInfoState.setDeliveryCode(basic.goods.market.thirdPlDeliveryOrderDeadlineTime)
                // The goods' standard category is saved under its sno.
                goodsFullLengthFitRepository.saveCategory(basic.goods.sno, basic.goods.standardCategory)
                val brand = basic.goods.brand
                if (brand != null) {
                    // Logged only for goods that have a brand, with the same identifiers that a
                    // brand signboard click adds.
                    screenContext.tracker.logEvent(
                        AnalyticsEvent.DISPLAY_BRAND_HOME,
                        35,
                        GoodsAnalyticsParams.of(basic.goods).plus(
                            mapOf(
                                AnalyticsParam.GOODS_SNO.of(basic.goods.sno.toString()),
                                AnalyticsParam.BRAND_SNO.of(brand.sno.toString()),
                                AnalyticsParam.BRAND_NAME.of(brand.name),
                            ),
                        ),
                    )
                }
                // The awaiting code gets the basic record only when neither the redirect nor the
                // stop-sale branch cancelled this deferred.
                basic
            }

            val detailDeferred = async {
                val detail: GoodsDetail = PerformanceTracer.trace("\uc0c1\ud488\uc0c1\uc138\uc815\ubcf4", "resource") {
                    goodsDetailRepository.getGoodsDetail(detailParams.goodsSno, detailParams.adInfo != null)
                }
                // Only chips for which extractMeta() returns true are kept in the stored detail.
                val filteredDetail = detail.copy(chips = detail.chips.filter { it.extractMeta() })
                goodsDetailDom.detailState.update { filteredDetail }
                // The same estimated delivery days are passed to all three delivery-info states.
                val estimatedDeliveryDays = filteredDetail.goods.market.estimatedDeliveryDays
                syroLixInfoState.setDepartureOrder(estimatedDeliveryDays)
                shakDeliveryInfoState.setBadgeCount(estimatedDeliveryDays)
                thirdPlDeliveryInfoState.setCount(estimatedDeliveryDays)
                // Opens the tab requested by the screen arguments; page 0 when the tab is unknown
                val tab = screenContext.savedState.get<String>("tab")
                if (tab != null) {
                    // The page is the tab's index plus one: with tabs A, B, C and "B" requested,
                    // index 1 gives page 2, and an unknown tab gives -1 + 1 = 0.
                    pageCounterState.value = filteredDetail.tabs.indexOfFirst { it.tabType == tab } + 1
                    screenContext.sendEffect(TabScrollEvent())
                }
                detail
            }

            // Discount logging is handed both deferreds and is resolved from them; its result is
            // awaited before the viewed-product log.
            val discountLoggingDeferred = async { discountState.resolveLogging(basicDeferred, detailDeferred) }
            // These children are started and never awaited; like any child of this scope, one that
            // throws cancels the whole load.
            launch { loadLikeCount(detailDeferred, fenbeRiaState, this) }
            async { LoadCodiGoodsJob(goodsListState).run() }
            async { LoadRelatedAdJob(goodsListState).run() }
            launch { LoadSimilarGoodsJob(coverImageState).run() }
            launch { CoverImageLoader(coverImageState, basicDeferred).run() }
            async { promotionState.load() }
            async { PerformanceTracer.trace("\uc218\uc0c1\uc815\ubcf4", "resource") { FetchAffiliateListAction(awardState)() } }
            async { goodsShareState.fetchAffiliateGoodsDetail() }
            async { affiliateAiContentState.updateEntryVisibility() }
            // The coupon is awaited only after the market state is built, and its result goes to
            // the viewed-product log.
            val couponDeferred = async { couponState.loadCoupon() }
            // The review summary is wrapped in a Result so its failure does not cancel the load at
            // once; cancellation is rethrown so the child still stops when the load is cancelled.
            val reviewSampleDeferred = async {
                try {
                    Result.success(
                        PerformanceTracer.trace<GoodsDetailReviewSummary>(
                            "\ub9ac\ubdf0 \uc0d8\ud50c",
                            "resource",
                            ReviewSummaryLambda(reviewSampleState),
                        ),
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }

            // If the basic deferred was cancelled by a redirect or a stop sale, this await throws
            // CancellationException and nothing below runs.
            val basic = basicDeferred.await()
            val detail = detailDeferred.await()
            // A detail without component visibility counts as showing the review summary.
            val reviewSummaryVisible = detail.componentVisibility?.reviewSummary ?: true
            val discountLogging = discountLoggingDeferred.await()
            // The performance trace ends only after both records and the discount logging are
            // ready.
            goodsDetailDom.performanceTracker.finish()
            // Each delivery state now has its deadline and estimated delivery days from the two
            // loads, so it can load its departure info.
            shakDeliveryInfoState.loadDeparture()
            thirdPlDeliveryInfoState.loadDeparture()
            syroLixInfoState.loadDeparture()
            @Suppress("UNCHECKED_CAST")
            val loggingParams = buildMap {
                putAll(goodsDetailDom.collectProperties())
                putAll(goodsDetailDom.trackingParams)
            } as Map<String, Any>
            // The market state combines the market from the basic record with the market from the
            // detail record.
            marketStateReadOnly.value = goodsDetailMarketStateFactory.create(basic.goods.market, detail.goods.market)
            shakDeliveryInfoState.setAnalyticsParams(loggingParams)
            thirdPlDeliveryInfoState.setAnalyticsParams(loggingParams)
            syroLixInfoState.setAnalyticsParams(loggingParams)
            val couponInfo = couponDeferred.await()

            // A hidden review summary is still loaded for the experiment groups, but not logged
            val reviewSummary: GoodsDetailReviewSummary?
            if (!reviewSummaryVisible) {
                // With the summary hidden, experiment groups still wait for it and store it, or
                // null on failure; CONTROL cancels the load instead. In both cases the
                // viewed-product log gets null.
                if (displayTarget != ReviewSummaryDisplayTarget.CONTROL) {
                    reviewSampleState.reviewSummary.value = reviewSampleDeferred.await().getOrNull()
                } else {
                    reviewSampleDeferred.cancel()
                }
                reviewSummary = null
            } else {
                // With the summary visible, getOrThrow rethrows a failed review load, so the whole
                // load fails and goes to the failure handler.
                reviewSummary = reviewSampleDeferred.await().getOrThrow()
                reviewSampleState.reviewSummary.value = reviewSummary
            }

            // The viewed-product log runs on logViewState's screen scope, not as a child of this
            // load job.
            logViewState.screen.launch {
                ViewedProductLogger(logViewState, basic, detail, couponInfo, reviewSummary, discountLogging).run()
            }
        }, GoodsFetchFailureHandler(this))
        // The completion handler receives null after a normal finish, and otherwise the
        // cancellation or failure that ended the job.
        job.invokeOnCompletion { ErrorHandler(this).invoke(it) }
    }
}
