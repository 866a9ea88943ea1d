/*
 * Drives a market detail screen: fetchDetail loads the market main data and the coupon-request
 * availability in parallel, then fills the StateFlows the screen observes and emits the detail
 * into detailFlow for analytics. updateCouponButtonState recomputes the coupon button from three
 * inputs: the loaded detail, the max-price coupon and the private couponRequestState. It runs
 * after loading, on user and favorite emissions, after a coupon request and from the coupon
 * sheet's callback. Click handlers send analytics events and turn actions into intent, navigation
 * or error effects through emitEffect. Favorite status is read from the repository flow and
 * changed only through onClickFavorite and favoriteMarketUseCase.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.extension.toRangeAfter
import com.meltatec.arch.environment.EnvironmentVariableProvider
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.arch.performance.toTraceContext
import com.meltatec.arch.presentation.effect.global.ErrorEffect
import com.meltatec.arch.presentation.effect.global.IntentEffect
import com.meltatec.arch.presentation.effect.global.NavigationEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.launchCollect
import com.meltatec.arch.presentation.viewmodel.util.launchSafe
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.Market
import com.meltatec.feature.ably.domain.dto.MarketDetail
import com.meltatec.feature.ably.domain.extension.ellipsize
import com.meltatec.feature.ably.domain.repository.BannerRepository
import com.meltatec.feature.ably.domain.repository.MarketRepository
import com.meltatec.feature.ably.domain.repository.MemberRequestRepository
import com.meltatec.feature.ably.domain.state.market.FavoriteFlowProvider
import com.meltatec.feature.ably.domain.usecase.GetUserFlowUseCase
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.model.params.MarketCouponDownloadParams
import com.meltatec.feature.ably.viewmodel.state.market.MarketBannerState
import com.meltatec.feature.ably.viewmodel.state.market.MarketState
import com.meltatec.feature.ably.viewmodel.state.market.usecase.FavoriteMarketUseCase
import com.meltatec.feature.ably.viewmodel.state.timer.TicketTimerState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.marketdetail.CouponUiState
import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.util.exception.ResponseException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class MarketDetailViewModel(
    savedStateHandle: SavedStateHandle,
    getUserFlow: GetUserFlowUseCase,
    private val bannerRepository: BannerRepository,
    private val marketRepository: MarketRepository,
    private val memberRequestRepository: MemberRequestRepository,
    private val favoriteMarketUseCase: FavoriteMarketUseCase,
    private val environmentVariableProvider: EnvironmentVariableProvider,
    private val marketStateFactory: MarketState.Factory,
    private val ticketTimerState: TicketTimerState,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext), FavoriteFlowProvider {

    private val performanceTracker: PerformanceTracer = performanceProvider.create("MARKET")
    /**
     * A missing "market_sno" falls back to 0L, and that value is then used for every repository
     * call in this class.
     */
    private val marketSno: Long = savedStateHandle["market_sno"] ?: 0L
    private val landingFrom: String? = savedStateHandle["landing_from"]
    /**
     * Kept as a string and compared with "true" in fetchDetail; any other value, including a
     * missing key, leaves the coupon sheet closed on load.
     */
    private val showCoupons: String = savedStateHandle["show_coupons"] ?: "false"

    /**
     * Replay 1 with DROP_OLDEST keeps only the latest detail and means emits never suspend; the
     * combine in init needs a value here before it sends anything.
     */
    private val detailFlow = MutableSharedFlow<MarketDetail>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Same buffer policy as detailFlow, so tryEmit in emitRealtimeRankingCount always succeeds and
     * the newest count replaces the old one.
     */
    private val realtimeRankingCountFlow = MutableSharedFlow<Int?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val marketDetailState = MutableStateFlow<MarketDetail?>(null)
    private val marketDetailFlow = marketDetailState.asStateFlow()

    private val maxPriceCouponState = MutableStateFlow<DownloadableCoupon?>(null)
    private val maxPriceCouponFlow = maxPriceCouponState.asStateFlow()

    private val bannerListState = MutableStateFlow<List<MarketBannerState>>(emptyList())
    private val bannerListFlow = bannerListState.asStateFlow()

    private val recommendedMarketsState = MutableStateFlow<List<MarketState>>(emptyList())
    private val recommendedMarketsFlow = recommendedMarketsState.asStateFlow()

    private val nameState = MutableStateFlow("")
    private val nameFlow = nameState.asStateFlow()

    private val deeplinkState = MutableStateFlow<String?>(null)
    /**
     * Starts false and turns true only when the fetched AI studio info carried a non-null deeplink
     * and this flow is being collected.
     */
    private val aiStudioEnabledFlow = deeplinkState
        .map { it != null }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    /**
     * Set from the AI studio product info title, not from the market detail, and sent as the TYPE
     * param in onClickAiStudioConcept; null until that fetch finishes.
     */
    private var marketName: String? = null

    // 중복 호출 방지용
    private var detailLoaded = false
    /**
     * Set on entry to the fetchDetail body and cleared only by its error handler, so a failed load
     * can be retried while a running or finished one blocks further calls.
     */
    private var detailLoading = false

    /**
     * Starts as Empty, which makes onClickCoupon a no-op until updateCouponButtonState picks
     * another state.
     */
    private val couponUiState = MutableStateFlow<CouponUiState>(CouponUiState.Empty())
    private val couponUiFlow = couponUiState.asStateFlow()

    // Coupon request status holder
    private data class CouponRequestState(
        val availableRequest: Boolean? = null,
        val isCouponRequested: Boolean? = null,
        val requestedWithFavorite: Boolean? = null,
    )
    /**
     * Replaced wholesale by fetchCouponRequestAvailability, which resets requestedWithFavorite to
     * null, and partly updated by copy after a successful request in onClickCoupon.
     */
    private var couponRequestState: CouponRequestState = CouponRequestState()

    /**
     * Started eagerly with false, so reads of favoriteFlow.value before the repository's first
     * emission treat the market as not favorite; every toggle path reads this value to choose add
     * or remove.
     */
    private val favoriteFlow = marketRepository.getMarketFavorite(marketSno)
        .map { it.isFavorite }
        .stateIn(
            scope = screenContext,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    init {
        // Each user emission re-fetches request availability for this market and recomputes the
        // button, so a change of user refreshes whether a coupon can be requested.
        screenContext.launch {
            getUserFlow().collect {
                fetchCouponRequestAvailability()
                updateCouponButtonState()
            }
        }
        screenContext.launch {
            // updateCouponButtonState does not read the favorite value; this only republishes the
            // button from the other current inputs on each favorite change.
            getFavoriteFlow().collectLatest {
                updateCouponButtonState()
            }
        }
        screenContext.launch {
            // Banners are fetched once per view model, and each is wrapped with its position in
            // the returned list.
            bannerListState.value = bannerRepository.getMarketBanners(marketSno)
                .mapIndexed { index, banner ->
                    MarketBannerState(banner = banner, index = index, screenContext = screenContext)
                }
        }
        screenContext.launch {
            val aiStudioProductInfo =
                marketRepository.getAiStudioProductInfo(
                    marketSno,
                )
            deeplinkState.value = aiStudioProductInfo.deeplink
            marketName = aiStudioProductInfo.title
        }
        // combine emits only after both detailFlow and realtimeRankingCountFlow hold a value, so
        // nothing is sent until fetchDetail has finished and emitRealtimeRankingCount has been
        // called once; after that every new count or detail resends the whole event.
        combine(detailFlow, realtimeRankingCountFlow) { detail, count ->
            detail to count
        }.onEach { (detail, count) ->
            val data = if (count != null) {
                mapOf(
                    "REALTIME_RANKING_COUNT" to count,
                    AnalyticsParam.LANDING_FROM.of(landingFrom),
                )
            } else {
                emptyMap()
            }

            // FAVORITES_COUNT_RANGE buckets the favorites count with toRangeAfter(500), and
            // REVIEW_RATING passes the satisfaction ratio through toInt.
            analyticsPresenter.sendAnalytics(
                data = data,
                properties = mapOf(
                    "MARKET_NAME" to detail.market.name,
                    "MARKET_SNO" to detail.market.sno.toString(),
                    "FAVORITES_COUNT" to detail.market.favoritesCount,
                    "FAVORITES_COUNT_RANGE" to detail.market.favoritesCount.toRangeAfter(
                        500
                    ),
                    "REVIEW_RATING" to detail.market.purchasingSatisfactionRatio.toInt(),
                    "MARKET_TYPE" to detail.market.marketType?.name,
                    "AGE_TAG1" to detail.market.ageTags?.getOrNull(0),
                    "AGE_TAG2" to detail.market.ageTags?.getOrNull(1),
                    "STYLE_TAG1" to detail.market.styleTags?.getOrNull(0),
                    "STYLE_TAG2" to detail.market.styleTags?.getOrNull(1),
                    "IS_EXIST_USABLE_COUPONS" to detail.isExistUsableCoupon,
                    "IS_EXIST_DOWNLOADABLE_COUPONS" to computeDownloadableCoupon(
                        detail
                    ),
                ),
                flags = 31,
            )
        }.launchCollect(screenContext)
    }

    /**
     * Reads maxPriceCouponFlow.value at call time; fetchDetail sets that coupon before emitting
     * into detailFlow, so the analytics event sees the coupon from the same load. A null
     * isExistUsableCoupon does not match the first branch and falls through to the coupon check.
     */
    private fun computeDownloadableCoupon(marketDetail: MarketDetail): Boolean? = when {
        // 사용 가능한 쿠폰이 없으면 null
        marketDetail.isExistUsableCoupon == false -> null
        // 사용 가능한 쿠폰이 있으며, maxPriceCoupon이 존재하면 다운로드 가능
        maxPriceCouponFlow.value != null -> true

        // 사용 가능한 쿠폰이 있지만 다운로드 가능한 쿠폰이 없으면 false
        else -> false
    }

    override fun getFavoriteFlow(): StateFlow<Boolean> = favoriteFlow

    fun getBannerStates(): StateFlow<List<MarketBannerState>> = bannerListFlow

    fun getMarketDetailFlow(): StateFlow<MarketDetail?> = marketDetailFlow

    fun getCouponUiFlow(): StateFlow<CouponUiState> = couponUiFlow

    fun getRecommendedMarketsFlow(): StateFlow<List<MarketState>> = recommendedMarketsFlow

    fun getAiStudioEnabledFlow(): StateFlow<Boolean> = aiStudioEnabledFlow

    fun getTicketTimerState(): TicketTimerState = ticketTimerState

    fun getNameFlow(): StateFlow<String> = nameFlow

    fun getPerformanceTracker(): PerformanceTracer = performanceTracker

    /**
     * The analytics event is sent even when no deeplink is known; the intent effect is emitted
     * only after the AI studio fetch has stored a non-null link.
     */
    fun onClickAiStudioConcept() {
        analyticsTracker.sendEvent(
            AnalyticsEvent.CLICK_AI_STUDIO_CONCEPT,
            params = mapOf(AnalyticsParam.TYPE.of(marketName)),
        )
        deeplinkState.value?.let { link ->
            emitEffect(IntentEffect.fromDeeplink(link))
        }
    }

    /**
     * Does nothing, not even analytics, until the detail is loaded with a non-null name and sno;
     * sno is converted to Long for both the event and the intent extra.
     */
    fun onClickUserStyles() {
        val marketDetail = marketDetailState.value
        val marketNameText = marketDetail?.name
        val marketSnoText = marketDetail?.sno
        if (marketNameText != null && marketSnoText != null) {
            val sno = marketSnoText.toLong()
            analyticsTracker.sendEvent(
                AnalyticsEvent.CLICK_USER_STYLES_ALL,
                params = mapOf(
                    AnalyticsParam.MARKET_SNO.of(sno.toString()),
                    AnalyticsParam.MARKET_NAME.of(marketNameText),
                ),
            )
            emitEffect(
                IntentEffect(
                    action = "com.meltatec.intent.action.MARKET_STYLE_FEED",
                    extras = mapOf(
                        "market_sno" to sno,
                        "Type" to marketDetail?.marketType?.name,
                        "title" to marketNameText,
                    ),
                ),
            )
        }
    }

    /**
     * Runs in a coroutine and branches on the button state when it starts, so a click while the
     * state is still Empty is ignored.
     */
    fun onClickCoupon() {
        screenContext.launch {
            when (couponUiState.value) {
                is CouponUiState.Empty -> return@launch

                is CouponUiState.RequestCoupon -> {
                    // Becomes true only after requestCoupon and the follow-up updates all succeed,
                    // so the favorite toggle below never runs after a ResponseException.
                    var requested = false
                    try {
                        analyticsTracker.sendEvent(
                            AnalyticsEvent.CLICK_REQUEST_COUPON,
                            params = mapOf(AnalyticsParam.MARKET_SNO.of(marketSno)),
                        )
                        memberRequestRepository.requestCoupon(marketSno)
                        // requestedWithFavorite records that the market was not yet a favorite
                        // when the request went through, meaning the favorite is added below;
                        // showCouponRequestedEffect passes it to the confirmation screen.
                        couponRequestState = couponRequestState.copy(
                            isCouponRequested = true,
                            requestedWithFavorite = !favoriteFlow.value,
                        )
                        // availableRequest still holds true from the last fetch, so this recompute
                        // turns the button into RequestedCoupon before the confirmation opens.
                        updateCouponButtonState()
                        showCouponRequestedEffect()
                        requested = true
                    } catch (e: ResponseException) {
                        emitEffect(ErrorEffect.Show(e, MessageIds.COUPON_REQUEST_FAILED))
                        // After a failed request the availability is fetched again in a separate
                        // coroutine, so the button follows the server's current answer, for
                        // example RequestedCoupon if the coupon had already been requested.
                        screenContext.launch {
                            fetchCouponRequestAvailability()
                            updateCouponButtonState()
                        }
                    }
                    // A successful request also adds the market to favorites
                    if (!favoriteFlow.value && requested) {
                        // onClickFavorite negates the current value, so with the value false here
                        // it adds the favorite rather than removing it.
                        onClickFavorite()
                    }
                }

                is CouponUiState.RequestedCoupon -> {
                    // Reopens the confirmation; requestedWithFavorite may be null here if
                    // availability was fetched again since the request.
                    showCouponRequestedEffect()
                }

                is CouponUiState.Percent,
                is CouponUiState.Amount,
                is CouponUiState.UsableCoupon,
                -> {
                    // Every concrete coupon state opens the coupon list, which does nothing until
                    // the detail is loaded.
                    onClickCouponList()
                }
            }
        }
    }

    fun onClickSuggestMarket() {
        // Captured before the toggle because onClickFavorite reads the same value; the suggestion
        // screen opens only when this click adds the favorite and at least one recommended market
        // was loaded.
        val isFavorite = favoriteFlow.value
        onClickFavorite()
        if (!isFavorite) {
            if (recommendedMarketsFlow.value.isNotEmpty()) {
                emitEffect(
                    NavigationEffect.Open(
                        navigationTarget = NavigationTarget.SUGGEST_MARKET,
                        handle = screenContext.savedStateHandle,
                    ),
                )
            }
        }
    }

    /**
     * Ignored without any effect before the detail loads.
     */
    fun onClickMarketInfo() {
        marketDetailState.value?.let { detail ->
            val marketSno = detail.sno
            emitEffect(
                IntentEffect(
                    action = "com.meltatec.intent.action.MARKET_INFO",
                    extras = mapOf("market_sno" to marketSno),
                ),
            )
        }
    }

    /**
     * The new value is computed synchronously from the current state and written in a coroutine;
     * favoriteFlow itself changes only when the repository's favorite flow emits.
     */
    override fun onClickFavorite() {
        val isFavoritesSelect = !favoriteFlow.value
        screenContext.launch {
            favoriteMarketUseCase.invoke(
                isFavoritesSelect,
                marketSno,
            )
        }
    }

    /**
     * Returns before logging when no detail is loaded; the shared link is the web URL that
     * environmentVariableProvider builds for app/markets/ followed by the market's sno.
     */
    fun onClickShare() {
        val detail = marketDetailState.value ?: return
        analyticsTracker.sendEvent(
            AnalyticsEvent.CLICK_SHARE_MARKET,
            params = mapOf(
                AnalyticsParam.MARKET_SNO.of(detail.sno.toString()),
                AnalyticsParam.MARKET_NAME.of(detail.name),
                AnalyticsParam.IS_FAVORITED.of(favoriteFlow.value),
            ),
        )
        emitEffect(
            IntentEffect.share(
                environmentVariableProvider.getWebUrl("app/markets/${detail.sno}"),
            ),
        )
    }

    /**
     * Logs the same usable and downloadable coupon flags as the screen analytics, then opens the
     * sheet; both steps need a loaded detail.
     */
    fun onClickCouponList() {
        val marketDetail = marketDetailState.value ?: return
        analyticsTracker.sendEvent(
            AnalyticsEvent.CLICK_COUPON_LIST,
            params = mapOf(
                AnalyticsParam.MARKET_NAME.of(marketDetail.name),
                AnalyticsParam.MARKET_SNO.of(marketDetail.sno.toString()),
                AnalyticsParam.MARKET_TYPE.of(marketDetail.marketType?.name),
                AnalyticsParam.IS_EXIST_USABLE_COUPONS.of(marketDetail.isExistUsableCoupon),
                AnalyticsParam.IS_EXIST_DOWNLOADABLE_COUPONS.of(computeDownloadableCoupon(marketDetail)),
            ),
        )
        openCouponBottomSheet()
    }

    /**
     * Rebuilds couponRequestState from the response, so requestedWithFavorite returns to null on
     * every call; callers run updateCouponButtonState afterwards to publish the change.
     */
    private suspend fun fetchCouponRequestAvailability() {
        val response = memberRequestRepository.getRequestAvailability(marketSno)
        couponRequestState = CouponRequestState(
            availableRequest = response.isAvailableRequest,
            isCouponRequested = response.isRequested,
        )
    }

    /**
     * The first matching case wins: a requestable market shows RequestCoupon or RequestedCoupon
     * whatever its coupons are; otherwise a max-price coupon with a discountPrice gives Amount,
     * then one with a discountPercent gives Percent, then a usable coupon gives UsableCoupon, else
     * Empty. For example, availableRequest false and a coupon with discountPrice 3000 and
     * discountPercent 10 yields Amount(3000). Names fall back to "" before the detail loads.
     */
    private fun updateCouponButtonState() {
        val detail = marketDetailState.value
        val maxPriceCoupon = maxPriceCouponState.value
        couponUiState.value = when {
            couponRequestState.availableRequest == true -> {
                if (couponRequestState.isCouponRequested == true) {
                    CouponUiState.RequestedCoupon(detail?.name ?: "")
                } else {
                    CouponUiState.RequestCoupon(detail?.name ?: "")
                }
            }

            maxPriceCoupon?.discountPrice != null -> {
                CouponUiState.Amount(maxPriceCoupon.discountPrice ?: 0)
            }

            maxPriceCoupon?.discountPercent != null -> {
                CouponUiState.Percent(maxPriceCoupon.discountPercent ?: 0)
            }

            detail?.isExistUsableCoupon == true -> {
                CouponUiState.UsableCoupon()
            }

            else -> {
                CouponUiState.Empty()
            }
        }
    }

    /**
     * Needs a loaded detail; the callback handed to the navigation effect recomputes the button
     * from current state whenever it is invoked.
     */
    private fun openCouponBottomSheet() {
        val marketDetail = marketDetailState.value ?: return
        screenContext.launch {
            emitEffect(
                NavigationEffect.Open(
                    navigationTarget = NavigationTarget.COUPON,
                    dataMap = mapOf(
                        "market_coupon_download_param" to MarketCouponDownloadParams(
                            marketSno = marketDetail.sno,
                            marketName = marketDetail.name,
                            marketType = marketDetail.marketType?.name,
                        ),
                    ),
                    handle = screenContext.savedStateHandle,
                    callback = { updateCouponButtonState() },
                ),
            )
        }
    }

    /**
     * Logs only while the button is RequestCoupon, so showing other button states is not reported.
     */
    fun onDisplayCouponRequest() {
        if (couponUiState.value is CouponUiState.RequestCoupon) {
            analyticsTracker.sendEvent(
                AnalyticsEvent.DISPLAY_REQUEST_COUPON,
                params = mapOf(AnalyticsParam.MARKET_SNO.of(marketSno)),
            )
        }
    }

    fun onViewRecommendedMarketModal() {
        analyticsTracker.sendEvent(
            AnalyticsEvent.VIEW_FAVORITE_RECOMMENDED_MARKET_MODAL,
            params = mapOf(AnalyticsParam.RECOMMENDED_MARKETS_COUNT.of(recommendedMarketsFlow.value.size)),
        )
    }

    /**
     * Feeds the second input of the analytics combine in init; null still counts as a first value
     * and sends the event with an empty data map.
     */
    fun emitRealtimeRankingCount(count: Int?) {
        realtimeRankingCountFlow.tryEmit(count)
    }

    /**
     * Runs inside the performance trace context; calls are dropped while a load is running or
     * after one has succeeded.
     */
    fun fetchDetail() {
        screenContext.launchSafe(
            performanceTracker.toTraceContext(),
            {
                if (detailLoaded || detailLoading) return@launchSafe
                detailLoading = true
                // Availability and market main are fetched concurrently and both are awaited
                // before the flows below are written, so the button computed later sees the fresh
                // availability; if either fails, those flows keep their previous values and the
                // error handler runs.
                val deferredAvailability = async { fetchCouponRequestAvailability() }
                val deferredMarket = async { marketRepository.getMarketMain(marketSno) }
                val marketMain = deferredMarket.await()
                deferredAvailability.await()
                // Marked loaded before publishing, so a call arriving while the flows below are
                // being set is already rejected.
                detailLoaded = true
                marketDetailState.value = marketMain.marketDetail
                // Must be set before the detailFlow emit below, because the analytics collector
                // reads it through computeDownloadableCoupon.
                maxPriceCouponState.value = marketMain.maxPriceCoupon

                // Recommended markets become MarketState items logged with the detail's
                // recommendedMarketListId; a null list gives an empty one, which also keeps
                // onClickSuggestMarket from navigating.
                recommendedMarketsState.value = marketMain.marketDetail.recommendedMarkets?.let {
                    toMarketListItems(it, marketMain.marketDetail.recommendedMarketListId)
                } ?: emptyList()

                // The name is passed through ellipsize(10) for the title; a null name shows as an
                // empty string.
                nameState.value = marketMain.marketDetail.name?.ellipsize(10) ?: ""
                detailFlow.emit(marketMain.marketDetail)

                // Recomputed after both the detail and the availability are in place, so the first
                // visible button reflects this load.
                updateCouponButtonState()

                if (showCoupons == "true") {
                    // Opened only after the detail is set, because openCouponBottomSheet returns
                    // early without it.
                    openCouponBottomSheet()
                }
                performanceTracker.recordInitialContentDisplayed()
            },
            { throwable ->
                detailLoading = false
                // Clearing detailLoading lets a later fetchDetail call retry, and detailLoaded
                // stays false.
                emitEffect(ErrorEffect.Show(throwable, MessageIds.MARKET_GET_DETAIL_FAILED))
            },
        )
    }

    /**
     * The image is null if the detail has not loaded; requestedWithFavorite comes from
     * couponRequestState as last set.
     */
    private fun showCouponRequestedEffect() {
        val marketDetail = marketDetailState.value
        val imageUrl = marketDetail?.market?.image
        emitEffect(
            NavigationEffect.Open(
                navigationTarget = NavigationTarget.MARKET_COUPON_REQUESTED,
                dataMap = mapOf(
                    "market_coupon_requested_image" to imageUrl,
                    "market_coupon_requested_with_favorite" to couponRequestState.requestedWithFavorite,
                ),
                handle = screenContext.savedStateHandle,
            ),
        )
    }

    /**
     * Each item logs the list id, its zero-based position and the list size; three markets give
     * INDEX 0, 1 and 2, each with RECOMMENDED_MARKETS_COUNT 3.
     */
    private fun toMarketListItems(
        markets: List<Market>,
        listId: String,
    ): List<MarketState> {
        return markets.mapIndexed { index, market ->
            marketStateFactory.create(
                market = market,
                logging = Logging(
                    mapOf(
                        "LIST_ID" to listId,
                        "INDEX" to index,
                        "RECOMMENDED_MARKETS_COUNT" to markets.size,
                    ),
                    emptyMap(),
                ),
            )
        }
    }
}

// Maps each upstream value to a Boolean through FavoriteMapCollector.
class FavoriteMapFlow(
    private val upstream: Flow<Boolean?>,
): Flow<Boolean> {
    /**
     * Each collection wraps the downstream collector in a new FavoriteMapCollector and collects
     * upstream through it, so every collector runs upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FavoriteMapCollector(collector))
    }
}
