/*
 * Loads pages of favorite markets, turning each into a list item with analytics logging and a sort
 * key, and tracks the total count. A stored JSON map of market id to click time, parsed by
 * ClickedHistoryFlow into clickedHistoryMap, decides which markets with new goods get the LATEST
 * key. sortKey reads that map and then launches markClicked, which writes the merged history back
 * under the same preference key that feeds the flow. Writes run under a mutex and build up in
 * pendingClicks.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import analytics.AnalyticsParam
import app.counter.MarketStandardItem
import app.json.JsonUtils
import app.repository.FavoriteRepository
import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.R
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.ErrorLogger
import screen.ListScreenViewModel
import screen.ScreenContext
import storage.datastore.DataStorePreferences

class FavoriteMarketListViewModel(
    private val marketRepository: FavoriteRepository,
    private val marketStateFactory: MarketStandardItem.StandardMarketFactory,
    private val preferenceProvider: DataStorePreferences,
    screenContext: ScreenContext
) : ListScreenViewModel<MarketStandardItem, String>(screenContext) {

    /**
     * A read-only view of totalCountState. It is 0 until a page loads, then holds the total from
     * the latest page.
     */
    val totalCount: StateFlow<Int>

    private val totalCountState = MutableStateFlow(0)

    private val clickedWriteLock = Mutex()

    /**
     * Holds every click recorded by this instance. It is merged into each write, so an entry
     * survives even when clickedHistoryMap has not yet reflected an earlier write.
     */
    private var pendingClicks: Map<Long, Long> = emptyMap()

    /**
     * It starts eagerly in screenContext, so collection is already under way when sort keys are
     * first computed. It stays empty until a stored value is parsed.
     */
    val clickedHistoryMap: StateFlow<Map<Long, Long>> =
        ClickedHistoryFlow(preferenceProvider.getString("MARKETS_WITH_NEW_GOODS_CLICKED_TIME"))
            .stateIn(screenContext, SharingStarted.Eagerly, emptyMap())

    init {
        totalCount = totalCountState.asStateFlow()
        observeListState(R.string.fail_to_get_market)
        // A null token is sent to the repository as an empty string.
        startSource(source = { nextToken ->
            marketRepository.removeFavorite(nextToken ?: "")
                .let {
                    // Each item logs the list id, its index in this page, its new-goods count and
                    // whether that count is non-zero. For example, a count of 3 gives IS_NEW true.
                    items.setItems(
                        it.markets
                            .mapIndexed { index, standard ->
                                marketStateFactory.create(
                                    targetMarket = standard,
                                    logging = Logging(
                                        mapOf(
                                            AnalyticsParam.LIST_ID.pair(it.listId),
                                            AnalyticsParam.INDEX.pair(index)
                                        ) as Map<String, Any>,
                                        null
                                    ) + Logging(
                                        mapOf(
                                            AnalyticsParam.NEW_GOODS_COUNT.pair(standard.newGoodsCount),
                                            AnalyticsParam.IS_NEW.pair(
                                                standard.newGoodsCount != 0
                                            ),
                                            AnalyticsParam.POSITION.pair(null)
                                        ) as Map<String, Any>,
                                        null
                                    ),
                                    sortKeyProvider = { sortKey(standard) }
                                )
                            }
                    )
                    totalCountState.value = it.total
                    listState.value = it.nextToken ?: ""
                    items.publish()
                    // true when there is no further page to load
                    it.nextToken == null
                }
        })
    }

    /**
     * "LATEST" for a market with new goods that was not clicked since; null otherwise. Every call
     * records the click, after the history was read.
     */
    private fun sortKey(market: com.meltatec.feature.ably.domain.dto.MarketStandard): String? {
        // The history is read before markClicked is launched. For example, market 7 with 2 new
        // goods and no entry gets LATEST, while the launched write adds 7 for later reads.
        val notClicked = clickedHistoryMap.value[market.sno] == null
        screenContext.launch { markClicked(market.sno) }
        if (market.newGoodsCount <= 0 || !notClicked) {
            return null
        }
        return "LATEST"
    }

    private suspend fun markClicked(marketId: Long) {
        // Holding the lock keeps concurrent calls from losing each other's pendingClicks entries.
        clickedWriteLock.withLock {
            pendingClicks = pendingClicks.plus(marketId to System.currentTimeMillis())
            preferenceProvider.edit {
                putString(
                    "MARKETS_WITH_NEW_GOODS_CLICKED_TIME",
                    JsonUtils.toJson2(clickedHistoryMap.value.plus(pendingClicks)),
                )
            }
        }
    }

    class ClickedHistoryFlow(private val source: Flow<String?>) : Flow<Map<Long, Long>> {
        override suspend fun collect(collector: FlowCollector<Map<Long, Long>>) {
            source.collect(ClickedHistoryCollector(collector))
        }

        private class ClickedHistoryCollector(
            private val collector: FlowCollector<Map<Long, Long>>
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                collector.emit(
                    try {
                        val typeToken = object : TypeToken<Map<Long, Long>>() {}
                        val type = typeToken.type
                        // A null stored string parses as an empty JSON object.
                        JsonUtils.fromJsonString(value ?: "{}", type) as Map<Long, Long>
                    } catch (e: IllegalArgumentException) {
                        // Only IllegalArgumentException is caught. It is logged, and an empty
                        // history is emitted in place of failing the flow.
                        ErrorLogger.logError(e)
                        emptyMap<Long, Long>()
                    }
                )
            }
        }
    }
}
