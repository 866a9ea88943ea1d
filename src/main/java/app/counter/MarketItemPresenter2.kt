/*
 * Presents one market item: it exposes the market's favorites count as a StateFlow, logs display
 * and click analytics, and turns clicks into deeplink navigation, a market-link open or a favorite
 * toggle. Every analytics map starts from the market's serial number, name and type, and adds the
 * caller-supplied logging analytics and numbered age and style tags. The favorite toggle runs in a
 * coroutine on the screen context, and the local count changes only inside the toggler's onSuccess
 * callback.
 */
package app.counter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.market3.MarketFavoriteToggler
import app.market3.ScreenNavigator
import app.navigation.NavigationRequest
import app.repository.FavoriteRepository
import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext

/**
 * sortKeyForClick is invoked on each market-link click rather than read once, so the list id sent
 * is whatever it returns at click time.
 */
class MarketItemPresenter2(
    override val market: MarketStandard,
    private val logging: Logging,
    private val sortKeyForClick: () -> String?,
    marketRepository: FavoriteRepository,
    private val favoriteUseCase: MarketFavoriteToggler,
    private val clickUseCase: ScreenNavigator,
    screenContext: ScreenContext,
) : MarketItemBase(marketRepository, screenContext),
    MarketStandardItem {
    
    // Holds the market's favorites count
    private val _favoriteFlow = MutableStateFlow(market.favoritesCount)
    /**
     * This is the read-only view handed out through state; only this class writes _favoriteFlow.
     */
    private val favoriteFlow: StateFlow<Int> = _favoriteFlow.asStateFlow()
    
    /**
     * Adds list id and index to the base market params; logging.analytics is appended last, so any
     * key it shares with them replaces the market value.
     */
    override fun refresh() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_MARKET,
            params = mapOf(
                AnalyticsParam.MARKET_SNO.toPair(market.sno.toString()),
                AnalyticsParam.MARKET_NAME.toPair(market.name),
                AnalyticsParam.MARKET_TYPE.toPair(market.marketType?.name),
                AnalyticsParam.LIST_ID.toPair(market.listId),
                AnalyticsParam.LIST_INDEX.toPair(market.listIndex),
            ) + logging.analytics.orEmpty(),
            ablyOnlyLog = logging.ablyOnlyLog
        )
    }
    
    override val state: StateFlow<Int> get() = favoriteFlow
    
    /**
     * Does nothing when the market has no deeplink; otherwise the click is logged before
     * navigation starts.
     */
    override fun logDisplay() {
        market.deeplink?.let { deeplinkRoute ->
            screenContext.retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_GOODS_PREVIEW,
                params = buildMarketParams() + logging.analytics.orEmpty(),
                ablyOnlyLog = logging.ablyOnlyLog
            )

            screenContext.navigate(
                NavigationRequest.DeeplinkFactory.create(deeplinkRoute)
            )
        }
    }

    override val marketSno: Long get() = market.sno

    // Logging holds non-null values by type; the market map is passed as built (null values kept).
    @Suppress("UNCHECKED_CAST")
    override fun setHeaders(headers: Map<String, Any>?) {
        screenContext.launch {
            // The flag is read once before toggling and drives both the request and the count
            // change: with count 10 and favorite false, liked=true is sent and onSuccess makes the
            // count 11; with favorite true it becomes 9.
            val favorite = favorite.value
            favoriteUseCase.toggleFavorite(
                liked = !favorite,
                marketSno = market.sno,
                logging = Logging(
                    analytics = (buildMarketParams() + buildTagParams()) as Map<String, Any>,
                    ablyOnlyLog = logging.ablyOnlyLog,
                ),
                onSuccess = {
                    _favoriteFlow.update { count -> if (favorite) count - 1 else count + 1 }
                },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setQuery(query: Map<String, Any>?) {
        clickUseCase.openMarketLink(
            marketSno = market.sno,
            logging = Logging((buildMarketParams() + buildTagParams()) as Map<String, Any>, logging.ablyOnlyLog),
            listId = sortKeyForClick()
        )
    }
    
    /**
     * A market with no type yields a MARKET_TYPE entry with a null value rather than no entry.
     */
    fun buildMarketParams(): Map<String, Any?> {
        return mapOf(
            AnalyticsParam.MARKET_SNO.toPair(market.sno.toString()),
            AnalyticsParam.MARKET_NAME.toPair(market.name),
            AnalyticsParam.MARKET_TYPE.toPair(market.marketType?.name),
        )
    }

    // Analytics parameters extended with numbered AGE_TAG/STYLE_TAG entries
    fun buildTagParams(): Map<String, Any?> {
        // Caller analytics come first and the tags are added after, so a tag key overrides a
        // same-named analytics key; ageTags ["a","b"] add AGE_TAG1="a" and AGE_TAG2="b", and null
        // tag lists add nothing.
        return logging.analytics.orEmpty() + mutableMapOf<String, Any?>().apply {
            market.ageTags?.forEachIndexed { index, tag ->
                put("AGE_TAG${index + 1}", tag)
            }
            market.styleTags?.forEachIndexed { index, tag ->
                put("STYLE_TAG${index + 1}", tag)
            }
        }
    }
}
