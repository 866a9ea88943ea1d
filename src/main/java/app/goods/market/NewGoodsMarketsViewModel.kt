package app.goods.market

import app.activityresult2.CategoryFilterViewModelImpl
import app.activityresult2.ElbeZoViewModel
import app.counter.MarketHandler
import app.counter.NewGoodsMarketsPresenter
import app.tracing.SpanProvider
import com.meltatec.feature.ably.domain.dto.filter.getSnoWithoutAll
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter
import selreno.SelreNoMapper
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import like.FenbeRiaApi
import screen.ListScreenViewModel
import screen.ScreenContext

internal class NewGoodsMarketsViewModel(
    private val marketsWithNewGoodsStateFactory: NewGoodsMarketsPresenter.Factory,
    private val filterStateProvider: Provider<CategoryFilterViewModelImpl>,
    private val elbeZoStateProvider: Provider<ElbeZoViewModel>,
    private val goodsCardMapper: SelreNoMapper,
    performanceProvider: SpanProvider,
    private val goodsRepository: FenbeRiaApi,
    screenContext: ScreenContext
) : ListScreenViewModel<GoodsItemPresenter, Long>(screenContext) {
    /**
     * Each handler is created on first use, not when the view model is built.
     */
    private val marketHandler =
        lazy {
            MarketHandler(marketsWithNewGoodsStateFactory)
        }
    private val categoryFilterViewModel =
        lazy { filterStateProvider.get() }
    private val elbeZoHandler =
        lazy {
            elbeZoStateProvider.get()
        }
    private val performanceLogger =
        lazy {
            performanceProvider.performance()
        }
    private val _loading =
        MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    /**
     * Stays null until the first CategorySortSelection aim arrives, so earlier requests send no
     * category or sort.
     */
    private var selectedSelection: CategorySortSelection? = null

    init {
        observeListState(R.string.fail_to_get_goods)
        // lastSno is the paging key; each response's lastSno becomes the next page's key, and
        // isLast is returned.
        startSource { lastSno ->
            goodsRepository.requestFeed(
                lastSno = lastSno,
                sno = selectedSelection?.category?.getSnoWithoutAll(),
                sort = selectedSelection?.sort?.key,
            ).also { data ->
                pageState.nextKey = data.lastSno
                appendItems(itemList, goodsCardMapper.map(data.itemList))
                itemList.notifyChanged()
            }.isLast.also {
                // Called after every loaded page, not only the first.
                performanceLogger.value.stop()
            }
        }
        // The selection is stored before reset() so requests made afterwards carry the new
        // category and sort.
        screenContext.registerAimHandler(CategorySortSelection::class) { aim ->
            selectedSelection = aim
            reset()
        }
    }

    fun refreshMarkets() {
        marketHandler.value.setEnabled(!loading.value)
        elbeZoHandler.value.update()
        categoryFilterViewModel.value.loadCategories(loading.value)
    }
}
