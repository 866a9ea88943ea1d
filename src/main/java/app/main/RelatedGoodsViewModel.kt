/*
 * Loads a paged list of goods related to a deeplink target and publishes it to the list screen.
 * Each page request passes through the source lambda in init, which receives a null page for the
 * first load and uses the target's sno, type and the current filterFlag. The first page also sends
 * a summary event, fills the header state and stores listId. Every page is mapped with the shared
 * goodsCache and then published. The toggle and pull-to-refresh handlers log analytics, then call
 * reset, which empties the cache before the base reload.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.DeliveryType
import app.deeplink.DeeplinkTarget
import app.flow2.CacheHolder
import app.goodslist.GoodsListEvent
import app.goodslist.GoodsListUiState
import app.navigation.DialogEvent
import app.repository.CalendarRepository
import app.tracing.PerformanceTracer
import app.tracing.SpanProvider
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import selreno.SelreNoMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import like.FenbeRiaApi
import screen.ListScreenViewModel
import screen.ScreenContext

class RelatedGoodsViewModel(
    stateHandle: SavedStateHandle,
    private val goodsRepository: FenbeRiaApi,
    private val syroLixRepository: CalendarRepository,
    private val goodsCardMapper: SelreNoMapper,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : ListScreenViewModel<GoodsItemPresenter, Long>(screenContext) {

    /**
     * When the saved state holds nothing under TARGET, a fallback target is built, so this
     * property is never null.
     */
    val target: DeeplinkTarget.GOODS_LIST =
        stateHandle[TARGET] ?: DeeplinkTarget.GOODS_LIST(-1, "view-together", null)
    /**
     * Stays null until the first page arrives; the toggle analytics send it as LIST_ID.
     */
    var listId: String? = null
    /**
     * Null until the toggle is first used, and sent unchanged with every page request.
     */
    var filterFlag: Boolean? = null
    
    /**
     * The span is named after the upper-cased type, e.g. "view-together" becomes "VIEW-TOGETHER".
     */
    val performanceTrace = performanceProvider.startSpan(target.type.uppercase())

    private val _uiState = MutableStateFlow(GoodsListUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous channel with one receiving flow: each event reaches a single collector, and
     * send suspends until one takes it.
     */
    private val summaryChannel = Channel<GoodsListEvent>()
    val summary = summaryChannel.receiveAsFlow()

    private val goodsCache = CacheHolder()

    init {
        observeListState(R.string.fail_to_get_goods)
        // The lambda runs in the trace's coroutine context, so the traced repository call is
        // attached to performanceTrace.
        startSource(
            coroutineContext = PerformanceTracer.contextOf(performanceTrace),
        ) { page ->
            val goods = PerformanceTracer.trace("getRelatedGoodsList", "resource") {
                goodsRepository.requestList(
                    goodsSno = target.goodsSno,
                    type = target.type,
                    page = page,
                    filterFlag = filterFlag,
                    null,
                )
            }
            // Only the first page reports the total and updates the header state
            if (page == null) {
                // This send suspends until summary is collected, so the header update and the
                // first page's items wait for a collector.
                summaryChannel.send(
                    GoodsListEvent.OnViewEvent(goods.total, target.landingFrom)
                )

                _uiState.updateAndGet {
                    it.copy(
                        title = goods.title.orEmpty(),
                        totalCount = goods.total,
                        isTodayToggleVisible = target.type in listOf(
                            "image_similar_goods",
                            "similar-style",
                            "view-together",
                        )
                    )
                }

                // Kept for the toggle's analytics event.
                listId = goods.listId
            }

            // goodsCache is shared by every page's mapping and is emptied only by reset.
            items.setItems(
                goodsCardMapper.mapStandardGoods(goods.goods, goodsCache)
            )
            // The list shows what is published, so each page is handed on once added.
            items.publish()

            // Runs after every page, not only the first.
            performanceTrace.finish()

            // The last item's sno is stored as listState.value. An empty page leaves it unchanged
            // and returns true.
            goods.goods.lastOrNull()?.let { listState.value = it.sno }
            return@startSource goods.goods.isEmpty()
        }
        listState.track()
    }

    override fun reset() {
        // Emptied before the base reset so that the reloaded pages are mapped starting from an
        // empty cache.
        goodsCache.cache.clear()
        super.reset()
    }

    /**
     * The today-delivery toggle of the list's header: logged with the asked state, then the list
     * reloads with today's goods only (filterFlag) or all of them.
     */
    fun onChangeTodayToggle(isOn: Boolean) {
        screenContext.tracker.setProperties(emptyMap(), emptyMap())
        screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE,
            params = mapOf(
                AnalyticsParam.LIST_ID.of(listId),
                AnalyticsParam.IS_ON.of(isOn),
                AnalyticsParam.TOGGLE_TYPE.of(DeliveryType.TODAY.value),
            ),
        )
        _uiState.update { it.copy(isTodayToggleOn = isOn) }
        // Set before reset so that the reloaded requests carry the new flag.
        filterFlag = isOn
        reset()
    }

    /** The empty list's today-delivery button: logged, then the today-delivery guide. */
    fun onClickEmptyToday() {
        screenContext.tracker.logEvent(AnalyticsEvent.CLICK_TODAY_DELIVERY)
        onClickSyroLix()
    }

    /** A pull reloads the list from its first page. */
    fun swipeRefresh() {
        screenContext.tracker.logEvent(AnalyticsEvent.REFRESH_SCREEN, params = mapOf(AnalyticsParam.ACTION.of("PULL")))
        reset()
    }

    fun onClickSyroLix() {
        viewModelScope.launch {
            // Only the first emitted month is used; a null value ends the coroutine without
            // navigating.
            val displayYearAndMonth = syroLixRepository.observeMonth().first() ?: return@launch
            // The month value is passed to the dialog under the "image" key.
            screenContext.navigate(DialogEvent.ComponentActionSkinInfo(action = ActionStyle.SIMPLE, args = mapOf("image" to displayYearAndMonth)))
        }
    }

    companion object {
        /**
         * Saved-state key that the target is read from.
         */
        private const val TARGET = "TARGET"
    }
}
