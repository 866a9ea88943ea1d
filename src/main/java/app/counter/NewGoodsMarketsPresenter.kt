/*
 * Backs a carousel of favorited markets with new goods: it loads them from the favorite repository
 * and marks each as already clicked by comparing its newest-goods time with a stored per-market
 * click time. It also turns clicks into navigation plus analytics. Click times are kept as JSON in
 * one preference string, and combine merges them with the loaded list into the state read through
 * getNewGoodsFlow. listId is set by loadMarkets and used by later click and display logs. An
 * optional refresh signal is sent through a channel after loading.
 */
package app.counter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.json.JsonUtils
import app.market3.ScreenNavigator
import app.navigation.NavigationRequest
import app.repository.FavoriteRepository
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import storage.datastore.DataStorePreferences

class NewGoodsMarketsPresenter(
    private val screenContext: ScreenContext,
    private val marketRepository: FavoriteRepository,
    private val clickMarketUseCase: ScreenNavigator,
    private val preferenceProvider: DataStorePreferences
) {

    /**
     * Null until the first loadMarkets finishes; until then onMarketClick logs "" and
     * logMarketDisplay passes null.
     */
    private var listId: String? = null
    private val _marketsState = MutableStateFlow<List<MarketWithNewGoods>>(emptyList())
    /**
     * Created with the default capacity, so send suspends until a collector receives the signal.
     */
    private val _refreshFlow = Channel<Unit>()

    // Market sno -> time the market was last clicked
    private val _newGoods = HistoryMapFlow(preferenceProvider.getString("MARKETS_WITH_NEW_GOODS_CLICKED_TIME"))
        .stateIn(screenContext, SharingStarted.Eagerly, emptyMap())

    /**
     * Newest goods opened at 1000 and a stored click at 1500 give alreadyClicked=true; new goods
     * at 2000 make it false again. A market with no stored click is compared with Long.MIN_VALUE,
     * which leaves it unclicked.
     */
    private val _newGoodsState = _marketsState.combine(_newGoods) { markets, latestClickMap ->
        markets.map { market ->
            market.copy(
                alreadyClicked = market.latestNewGoodsOpenedAt.time <= (latestClickMap[market.sno] ?: Long.MIN_VALUE)
            )
        }
    }.stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    private val refreshFlow: Flow<Unit> = _refreshFlow.receiveAsFlow()

    fun onMarketClick(market: MarketWithNewGoods, index: Int) {
        // The preference write is launched and not awaited, so openMarketLink below does not wait
        // for it; the new map is built from the current _newGoods snapshot plus this market's
        // time.
        screenContext.launch {
            preferenceProvider.edit {
                putString(
                    "MARKETS_WITH_NEW_GOODS_CLICKED_TIME",
                    JsonUtils.toJson(
                        _newGoods.value.toMutableMap()
                            .apply { this[market.sno] = System.currentTimeMillis() }
                    )
                )
            }
        }

        // The analytics flag and listId use the alreadyClicked value of the item passed in, not
        // the time just stored: "LATEST" is sent only when the market has new goods and was not
        // clicked before.
        clickMarketUseCase.openMarketLink(
            marketSno = market.sno,
            logging = Logging(
                analytics = mapOf<String, Any>(
                    AnalyticsParam.MARKET_SNO.toPair(market.sno.toString()),
                    AnalyticsParam.MARKET_NAME.toPair(market.name),
                    AnalyticsParam.INDEX.toPair(index),
                    AnalyticsParam.LIST_ID.toPair(listId ?: ""),
                    AnalyticsParam.NEW_GOODS_COUNT.toPair(market.newGoodsCount),
                    AnalyticsParam.IS_FIRST_CLICK.toPair(!market.alreadyClicked),
                ),
                ablyOnlyLog = null
            ),
            listId = if (market.newGoodsCount > 0 && !market.alreadyClicked) "LATEST" else null
        )
    }

    fun onMoreClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_MARKET_MORE)
        screenContext.navigate(NavigationRequest(action = "com.meltatec.intent.action.FAVORITE_MARKET_LIST"))
    }

    /**
     * The markets are published before listId is updated, so a collector reacting to the new list
     * may still see the previous listId.
     */
    fun loadMarkets(refresh: Boolean) {
        screenContext.launch {
            // The list sort is always "all", whatever the refresh argument.
            val marketWithNewGoodsCarousel = marketRepository.syncFavorites(listSort = "all")

            _marketsState.value = marketWithNewGoodsCarousel.markets
            listId = marketWithNewGoodsCarousel.listId
            if (refresh) {
                // Signals only after a 100 ms pause and only when refresh is true; without a
                // collector this coroutine stays suspended in send.
                delay(100L)
                _refreshFlow.send(Unit)
            }
        }
    }

    fun getNewGoodsFlow(): StateFlow<List<MarketWithNewGoods>> {
        return _newGoodsState
    }

    /**
     * Unlike onMarketClick, this passes listId as it is, which can be null.
     */
    fun logMarketDisplay(market: MarketWithNewGoods, index: Int) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_MARKET,
            params = mapOf(
                AnalyticsParam.MARKET_SNO.toPair(market.sno.toString()),
                AnalyticsParam.MARKET_NAME.toPair(market.name),
                AnalyticsParam.INDEX.toPair(index),
                AnalyticsParam.LIST_ID.toPair(listId),
                AnalyticsParam.NEW_GOODS_COUNT.toPair(market.newGoodsCount)
            ),
        )    }

    /**
     * Built with receiveAsFlow, so each refresh signal reaches only one of several collectors.
     */
    fun getRefreshFlow(): Flow<Unit> {
        return refreshFlow
    }

    /**
     * Creates the presenter with its dependencies supplied by the implementation, so callers need
     * no constructor arguments.
     */
    interface Factory {
        fun create(): NewGoodsMarketsPresenter
    }
}
