/*
 * Loads a paged list of goods related to a navigation target read from saved state. Header data
 * goes out through a state flow and one-off events through a channel. At construction it shows a
 * loading message, registers a traced page loader with the base class, and calls load(). Each page
 * is fetched with the current toggle value, mapped to cards through a shared render cache, and
 * handed to applyList. Only the first page sets the header and sends Loaded. A headline toggle or
 * pull refresh logs analytics, clears the cache and reloads.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.track
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.traceContext
import com.meltatec.arch.performance.traceWithRecord
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.repository.GoodsRepository
import com.meltatec.feature.ably.domain.state.goods.GoodsScreenState
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.Navigation.NavigationTarget
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.goodslist.GoodsListEvent
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.goodslist.GoodsListUiState
import app.flow2.CacheHolder as ListIdFormatter
import com.meltatec.util.kotlin.convert
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class GoodsListViewModel(
    stateHandle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val goodsCardMapper: GoodsCardMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel2<GoodsScreenState, Long>(screenContext) {

    /**
     * With no "TARGET" entry in saved state, a fallback with sno -1 and type "similar_goods" is
     * used.
     */
    val target: NavigationTarget =
        stateHandle.get<NavigationTarget>("TARGET")
            ?: NavigationTarget(-1L, "similar_goods", null)

    /**
     * The trace is named after the target type uppercased, so "similar_goods" gives
     * "SIMILAR_GOODS".
     */
    val performanceTracer = performanceProvider.createTrace(target.type.uppercase())

    private val _uiState = MutableStateFlow(GoodsListUiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends the loader until a collector takes
     * the event.
     */
    private val _eventChannel = Channel<GoodsListEvent>()
    val eventFlow = _eventChannel.receiveAsFlow()

    private var listId: String? = null
    /**
     * Stays null until the first toggle; ?.convert() then passes null to the repository.
     */
    private var toggleOn: Boolean? = null

    private val renderCache = ListIdFormatter()

    init {
        showMessage(MessageIds.LOADING)
        launchWithTrace(tracer = traceContext(performanceTracer)) { pagination ->
            val result = traceWithRecord("getRelatedGoodsList") {
                // toggleOn is read at fetch time, so a page sees whatever value was set before its
                // load began.
                goodsRepository.fetchRelatedGoods(target.sno, target.type, pagination, target.extra, toggleOn?.convert())
            }
            // A null pagination marks the first page, the only one that updates title, count and
            // listId.
            if (pagination == null) {
                _eventChannel.send(GoodsListEvent.Loaded(result.total, target.label))
                _uiState.update {
                    it.copy(
                        title = result.title.orEmpty(),
                        count = result.total,
                        isShowDeliveryOption = listOf("similar_goods", "image_similar_goods")
                            .contains(target.type),
                    )
                }
                listId = result.listId
            }
            applyList(liveDataOf(), goodsCardMapper.map(result.goods, renderCache))
            liveDataOf().refresh()
            performanceTracer.record()

            // The loader's result is whether this page came back empty.
            result.goods.lastOrNull()?.let { select(it.sno) }
            result.goods.isEmpty()
        }
        load()
    }

    override fun refresh() {
        // The cache is cleared before the reload so the new pages are mapped again rather than
        // reused.
        renderCache.cache.clear()
        super.refresh()
    }

    fun onHeadlineToggle(toggleOn: Boolean) {
        analyticsTracker().setProperties(emptyMap(), emptyMap())
        analyticsTracker().track(
            AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE,
            params = mutableMapOf(
                AnalyticsParam.LIST_ID to listId,
                AnalyticsParam.IS_ON to toggleOn,
                AnalyticsParam.TOGGLE_TYPE to DeliveryType.SHAK.value,
            )
        )
        _uiState.update { it.copy(toggleOn = toggleOn) }
        // The field is set before refresh() so the reload fetches with the new toggle value.
        this.toggleOn = toggleOn
        refresh()
    }

    fun onRefresh() {
        analyticsTracker().track(
            AnalyticsEvent.REFRESH_SCREEN,
            params = mapOf(AnalyticsParam.ACTION to "PULL")
        )
        refresh()
    }

    companion object
}
