/*
 * Drives one market item. It logs the item's display, switches its favorite on or off, and opens
 * its market link. The favorite flag comes from MarketItemBase's repository flow. The shown
 * favorites count is a local flow that starts from the market's count and changes only after a
 * switch succeeds. Both the switch and the click add an ably-only action name to the logging they
 * pass on.
 */
package app.counter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.market3.MarketFavoriteToggler
import app.market3.ScreenNavigator
import app.repository.FavoriteRepository
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext

class MarketItemPresenter(
    override val market: MarketCore,
    val logging: Logging,
    marketRepository: FavoriteRepository,
    val favoriteMarketUseCase: MarketFavoriteToggler,
    val clickMarketUseCase: ScreenNavigator,
    screenContext: ScreenContext,
) : MarketItemBase(
    marketRepository, screenContext
),
    MarketItemViewModel {
    /**
     * A null count starts at 0. For example, 5 becomes 6 after a successful favorite.
     */
    val favoritesCount = MutableStateFlow(market.favoritesCount ?: 0)
    override val state = favoritesCount.asStateFlow()

    override val marketSno: Long get() = market.sno

    /**
     * Logs DISPLAY_MARKET with the value 35. Its is-favorited param comes from the market
     * snapshot, not the live favorite flow, and is merged with the analytics params.
     */
    override fun refresh() {
        screenContext.tracker.trackEventObject(
            AnalyticsEvent.DISPLAY_MARKET,
            35,
            mapOf(AnalyticsParam.IS_FAVORITED.pair(market.favorite.isFavorited)).plus(logging.analytics),
            logging.ablyOnlyLog
        )
    }

    /**
     * The headers argument is not read. Each call flips the current favorite state inside the
     * screen's scope.
     */
    override fun setHeaders(headers: Map<String, Any>?) {
        screenContext.launch {
            // The old value is captured first, so the logged action and the count step both match
            // the state seen when the call started.
            val isFavoriteOld = favorite.value
            val isFavoriteNew = !isFavoriteOld

            favoriteMarketUseCase.toggleFavorite(
                liked = isFavoriteNew,
                marketSno = market.sno,
                logging = Logging(logging.analytics, logging.ablyOnlyLog + if (isFavoriteOld) {
                    AblyOnlyLoggingAction.UnFavorite.eventName
                } else {
                    AblyOnlyLoggingAction.Favorite.eventName
                }),
                onSuccess = {
                    favoritesCount.update { count -> if (isFavoriteNew) count + 1 else count - 1 }
                },
            )
        }
    }

    /**
     * The query argument is not read. Each call opens the market by its sno and deeplink, with
     * Click added to the ably-only log.
     */
    override fun setQuery(query: Map<String, Any>?) {
        clickMarketUseCase.openMarketLink(market.sno, Logging(
            logging.analytics,
            logging.ablyOnlyLog + AblyOnlyLoggingAction.Click.eventName,
        ), deeplink = market.deeplink)
    }
}
