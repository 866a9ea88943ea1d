/*
 * Pages through recently viewed goods, keeps every loaded page in one list and republishes the
 * whole list after each page. The init block registers a page loader with launchWithTrace and then
 * asks for the first page. Each run of the loader fetches through loadRecentGoods, which also
 * publishes the group description on the first page and works out the next cursor. Pull-to-refresh
 * logs an event and reloads.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.repository.GoodsRepository
import com.meltatec.feature.ably.domain.state.goods.GoodsScreenState
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecentViewModel(
    private val goodsRepository: GoodsRepository,
    private val goodsCardMapper: GoodsCardMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel2<GoodsScreenState, Long>(screenContext) {

    private val _description = MutableStateFlow<String?>(null)
    val description: StateFlow<String?> = _description.asStateFlow()

    val performanceTrace = performanceProvider.createTrace("RECENTLY_VIEWED_GOODS")

    /**
     * Holds all pages in load order. It is emptied only when a load starts without a cursor, so a
     * reload replaces the list instead of appending to it.
     */
    private val loadedGoods = mutableListOf<GoodsScreenState>()

    init {
        showMessage(MessageIds.recentGoodsMessage)

        launchWithTrace(
            screenContext,
            PerformanceTracer.trace(performanceTrace),
        ) { prevKey ->
            val (mappedGoods, nextKey) = loadRecentGoods(prevKey)
            if (prevKey == null) loadedGoods.clear()
            loadedGoods.addAll(mappedGoods)
            // toList hands over a snapshot, so later appends to loadedGoods do not change what was
            // already submitted.
            goodsList.resetAndSubmit(loadedGoods.toList())
            goodsList.notifyChanged()

            // An empty page gives a null key, so the cursor stays as it was.
            nextKey?.let { setCursor(it) }
            performanceTrace.stop()
            // The loader's result is true when the page held no goods.
            mappedGoods.isEmpty()
        }

        loadFirstPage()
    }

    private suspend fun loadRecentGoods(lastSno: Long?): Pair<List<GoodsScreenState>, Long?> {
        val goodsGroup = goodsRepository.loadGoods("RECENTLY_VIEWED_GOODS", lastSno)

        if (lastSno == null) {
            _description.value = goodsGroup.description
        }

        val mapped = goodsCardMapper.mapGoods(goodsGroup.goods)
        // The last loaded item's sno is the cursor for the next page
        val next = goodsGroup.goods.lastOrNull()?.sno
        return mapped to next
    }

    fun onPullRefresh() {
        analytics.track(
            AnalyticsEvent.REFRESH_SCREEN,
            mapOf(
                AnalyticsParam.ACTION to "PULL",
            ),
        )

        reload()
    }
}
