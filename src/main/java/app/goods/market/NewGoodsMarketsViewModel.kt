/*
 * Loads a paged goods feed filtered by the current category and sort. It also lazily creates the
 * market, ElbeZo and category-filter helpers that a refresh updates. Each page request passes the
 * previous lastSno and stores the new one in listState. It then maps and publishes the items and
 * returns whether the page is the last one. A CategorySortSelection aim replaces the selection and
 * resets the list, so the following requests use the new filters.
 */
package app.goods.market

import app.activityresult2.CategoryFilterViewModel
import app.activityresult2.ElbeZoHandler
import app.counter.MarketHandler
import app.counter.NewGoodsMarketsPresenter
import app.tracing.SpanProvider
import com.meltatec.feature.ably.domain.dto.filter.snoWithoutAll
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import selreno.SelreNoMapper
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import like.FenbeRiaApi
import screen.ListScreenViewModel
import screen.ScreenContext

class NewGoodsMarketsViewModel(
    private val marketsWithNewGoodsStateFactory: NewGoodsMarketsPresenter.Factory,
    private val filterStateProvider: Provider<out CategoryFilterViewModel>,
    private val elbeZoStateProvider: Provider<out ElbeZoHandler>,
    private val goodsCardMapper: SelreNoMapper,
    performanceProvider: SpanProvider,
    private val goodsRepository: FenbeRiaApi,
    screenContext: ScreenContext
) : ListScreenViewModel<GoodsItemPresenter, Long>(screenContext) {
    /**
     * Each helper is built on first read, and its provider's get() runs at most once per view
     * model.
     */
    val marketHandler =
        lazy {
            MarketHandler(marketsWithNewGoodsStateFactory)
        }
    val categoryFilterViewModel =
        lazy { filterStateProvider.get() }
    val elbeZoHandler =
        lazy {
            elbeZoStateProvider.get()
        }
    val performanceLogger =
        lazy {
            performanceProvider.startSpan("FAVORITE_MARKET")
        }
    val loadingFlow =
        MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()
    private var selectedSelection: CategorySortSelection? = null

    init {
        observeListState(R.string.fail_to_get_goods)
        // The selection is read at request time; with no selection yet, the feed is requested
        // without a category or sort.
        startSource { lastSno ->
            goodsRepository.requestFeed(
                lastSno = lastSno,
                sno = selectedSelection?.category?.snoWithoutAll,
                sort = selectedSelection?.sort?.key,
            ).also { data ->
                listState.value = data.lastSno
                items.setItems(goodsCardMapper.toLoggableList(data.itemList))
                items.publish()
            }.isLast.also {
                performanceLogger.value.end()
            }
        }
        screenContext.registerAimHandler(CategorySortSelection::class) { aim ->
            selectedSelection = aim
            // Reset follows the assignment, so the reloaded feed already sees the new selection.
            reset()
        }
    }

    fun refreshMarkets() {
        // The market handler is enabled only while loading is false, which is its starting value.
        marketHandler.value.setEnabled(!loading.value)
        elbeZoHandler.value.update()
        categoryFilterViewModel.value.loadCategories(loading.value)
    }

    /** Pull-to-refresh: markets, broadcasts and categories again; the categories' reload resets the goods. */
    fun onRefresh() = refreshMarkets()
}
