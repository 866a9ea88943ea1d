/*
 * Loads goods page by page: each request sends the previous page's last item number and ranking as
 * the key, plus the current filter map, maps the response through the mapper with a cache shared
 * across pages, and publishes it. A filter change stores the new map and resets, which clears that
 * cache before the base reset reloads from the first page. A collector on the paging state clears
 * the empty flag whenever a new initial load begins.
 */
package app.main

import app.flow2.CacheHolder
import app.paging.PagingState
import app.ranking.filter.RankingFilterViewModel
import screen.ListScreenViewModel
import screen.ScreenContext
import commerce.goods.GoodsItemPresenter
import selreno.SelreNoMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import like.FenbeRiaApi

class GarneRixGoodsViewModel(
    screenContext: ScreenContext,
    private val goodsRepository: FenbeRiaApi,
    private val goodsCardMapper: SelreNoMapper,
    filterStateFactory: RankingFilterViewModel.ViewModelFactory,
) : ListScreenViewModel<GoodsItemPresenter, Pair<Long, Int>>(screenContext) {

    /**
     * Holds the last-updated message from the most recent page response; null until the first page
     * arrives.
     */
    private val _lastUpdatedBeforeMessageFlow = MutableStateFlow<String?>(null)
    val lastUpdatedBeforeMessageFlow = _lastUpdatedBeforeMessageFlow.asStateFlow()

    private val _isResultEmptyFlow = MutableStateFlow(false)
    val isResultEmptyFlow = _isResultEmptyFlow.asStateFlow()

    /**
     * Stays null until the filter view model first requests a reset; until then requests send an
     * empty map through orEmpty.
     */
    private var filters: Map<String, Any>? = null

    val filterState = filterStateFactory.create(requestReset = ::requestResetWithFilter)

    /**
     * Passed to the mapper on every page and cleared only in reset, so its contents carry across
     * pages of one query but not into a new one.
     */
    private val seenGoodsTracker = CacheHolder()

    init {
        // The next key comes from the last item of each page: sno 123 with ranking 40 gives (123,
        // 40), and a null ranking gives (123, 0); the block returns true when the page had no
        // goods.
        startSource(
            source = { nextKey ->
                // 패이징 호출
                // nextKey: 이전 응답의 마지막 상품 번호와 순위
                val goodsList = goodsRepository.requestSearch(
                    cidArray = nextKey?.first,
                    offset = nextKey?.second ?: 0,
                    filterQueryMap = filters.orEmpty(),
                )
                _lastUpdatedBeforeMessageFlow.value = goodsList.lastUpdatedBeforeMessage
                // 서버 데이터 > Presenter
                items.setItems(
                    source = goodsCardMapper.mapStandardGoods(goodsList.goods, seenGoodsTracker),
                )
                items.publish()
                if (nextKey == null) {
                    // Only the first page (null key) decides emptiness, so an empty later page
                    // does not mark the whole result empty.
                    _isResultEmptyFlow.value = goodsList.goods.isEmpty()
                    // Not an error: GoodsRankingFragment turns it into the tab's refresh (back to the top).
                    emit(BaseState.ErrorState())
                }
                goodsList.goods.lastOrNull()?.let { last ->
                    listState.value = last.sno to (last.ranking ?: 0)
                }
                return@startSource goodsList.goods.isEmpty()
            },
        )

        screenContext.launch {
            listState.stateFlow.collectLatest {
                // Hides any empty state left from the previous query while the new first page
                // loads.
                if (it is PagingState.InitialLoadingState) _isResultEmptyFlow.value = false
            }
        }
    }

    private fun requestResetWithFilter(filterQueryMap: Map<String, Any>) {
        this.filters = filterQueryMap
        reset()
    }

    override fun reset() {
        // Cleared before super.reset so the reloaded first page is mapped against an empty cache.
        seenGoodsTracker.cache.clear()
        super.reset()
    }
}
