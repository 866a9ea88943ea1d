/*
 * Backs a market entry on the goods detail screen. It records displays and clicks through the
 * screen's tracker, and navigates by deeplink or through the market link use case. It also asks
 * the favorite toggler to flip the favorite state. The favorite count lives in a private state
 * flow, seeded from the detail market's score and exposed as request. Most handlers build
 * analytics from the basic market's sno, name and vertical type, plus any caller extras.
 */
package affiliate.viewmodel

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.counter.MarketItemBase
import app.favorite.state.FavoriteHandler
import app.market3.MarketFavoriteToggler
import app.market3.ScreenNavigator
import app.navigation.NavigationRequest
import app.repository.FavoriteRepository
import com.meltatec.feature.ably.domain.entity.market.GoodsDetailMarket
import com.meltatec.feature.commerce.domain.entity.market.GoodsBasicMarket
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext

class MarketViewModel(
    val basic: GoodsBasicMarket,
    val detail: GoodsDetailMarket,
    marketRepository: FavoriteRepository,
    private val favoriteMarketUseCase: MarketFavoriteToggler,
    private val clickMarketUseCase: ScreenNavigator,
    screenContext: ScreenContext
) : MarketItemBase(marketRepository, screenContext), FavoriteHandler {
    interface Factory {
        fun create(
            basic: GoodsBasicMarket,
            detail: GoodsDetailMarket
        ): MarketViewModel
    }

    /**
     * Only the onSuccess callback in setHeaders changes this after construction. For example, 5
     * becomes 6 after a successful favorite, and unfavoriting at 0 stays 0 because of
     * coerceAtLeast.
     */
    private val favoriteFlow = MutableStateFlow(detail.score.favoritesCount)

    private val favoriteState: StateFlow<Int> = favoriteFlow.asStateFlow()

    /**
     * A read-only view of the count, so outside code sees updates but cannot write them.
     */
    override val request: StateFlow<Int>
        get() = favoriteState

    override val marketSno: Long
        get() = basic.sno

    // 마켓 노출을 기록합니다.
    override fun refresh() {
        // IS_FAVORITED is read from favorite.value at the moment refresh is called.
        screenContext.tracker.track(
            AnalyticsEvent.DISPLAY_MARKET,
            35,
            mapOf(
                AnalyticsParam.MARKET_SNO.toParam(basic.sno.toString()),
                AnalyticsParam.MARKET_NAME.toParam(basic.name),
                AnalyticsParam.MARKET_TYPE.toParam(basic.marketVerticalType.name),
                AnalyticsParam.IS_FAVORITED.toParam(favorite.value),
            ),
        )
    }

    // 현재 즐겨찾기 상태를 반전해 요청합니다.
    @Suppress("UNCHECKED_CAST")
    override fun setHeaders(extras: Map<String, Any>?) {
        // The toggle runs in a coroutine on the screen context, so setHeaders returns before the
        // request completes.
        screenContext.launch {
            // The target state is captured once, before the request; onSuccess adds or subtracts
            // according to this captured value.
            val newValue = !favorite.value
            // Extras are appended with +, so an extras key equal to a built param replaces it.
            // Tags missing from a short or null list log as null; one age tag leaves AGE_TAG2
            // null. IS_FAVORITED and FAVORITE_COUNT come from detail, the values this object was
            // created with.
            favoriteMarketUseCase.toggleFavorite(
                liked = newValue,
                marketSno = basic.sno,
                logging = Logging(
                    (mapOf(
                        AnalyticsParam.MARKET_SNO.toParam(basic.sno.toString()),
                        AnalyticsParam.MARKET_NAME.toParam(basic.name),
                        AnalyticsParam.MARKET_TYPE.toParam(basic.marketVerticalType.name),
                        AnalyticsParam.IS_FAVORITED.toParam(detail.isFavorite),
                        AnalyticsParam.FAVORITE_COUNT.toParam(detail.score.favoritesCount),
                        AnalyticsParam.REVIEW_RATING.toParam(detail.purchasingSatisfactionRatio.toInt()),
                        AnalyticsParam.AGE_TAG1.toParam(basic.ageTags?.getOrNull(0)),
                        AnalyticsParam.AGE_TAG2.toParam(basic.ageTags?.getOrNull(1)),
                        AnalyticsParam.STYLE_TAG1.toParam(basic.styleTags?.getOrNull(0)),
                        AnalyticsParam.STYLE_TAG2.toParam(basic.styleTags?.getOrNull(1)),
                    ) + (extras ?: emptyMap())) as Map<String, Any>,
                    null
                ),
                // The count follows the toggle once the request succeeds.
                onSuccess = {
                    favoriteFlow.value = if (newValue) favoriteFlow.value + 1 else (favoriteFlow.value - 1).coerceAtLeast(0)
                }
            )
        }
    }

    // 뷰티 전문관 클릭을 기록하고 해당 화면으로 이동합니다.
    override fun dismiss() {
        // TYPE is always SIMPLE here, and the click is tracked before the fixed deeplink below is
        // emitted.
        screenContext.tracker.track(
            AnalyticsEvent.CLICK_BEAUTY_DEPARTMENT,
            params = mapOf(AnalyticsParam.TYPE.toParam("SIMPLE"))
        )
        screenContext.emit(NavigationRequest.DeeplinkFactory.create("ably://screens?screen_name=BEAUTY_DEPARTMENT"))
    }

    // 마켓 클릭을 처리합니다.
    @Suppress("UNCHECKED_CAST")
    override fun setQuery(extras: Map<String, Any>?) {
        // Navigation and its logging go to the market link use case; extras merge as in setHeaders
        // and override same-named keys.
        clickMarketUseCase.openMarketLink(
            marketSno = basic.sno,
            logging = Logging(
                (mapOf(
                    AnalyticsParam.MARKET_SNO.toParam(basic.sno.toString()),
                    AnalyticsParam.MARKET_NAME.toParam(basic.name),
                    AnalyticsParam.MARKET_TYPE.toParam(basic.marketVerticalType.name)
                ) + (extras ?: emptyMap())) as Map<String, Any>,
                null
            )
        )
    }

    // 브랜드 전문관 클릭을 기록하고 딥링크로 이동합니다.
    override fun logEvent(deeplink: String, logging: Logging?) {
        // A null logging tracks the event with an empty param map; the deeplink is emitted either
        // way.
        screenContext.tracker.track(AnalyticsEvent.CLICK_BRAND_DEPARTMENT, params = logging?.analytics ?: emptyMap())
        screenContext.emit(NavigationRequest.DeeplinkFactory.create(deeplink))
    }
}
