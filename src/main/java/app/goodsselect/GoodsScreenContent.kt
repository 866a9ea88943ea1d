package app.goodsselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import commerce.goods.GoodsItemPresenter
import goodssheet.ShowTaggedGoodsSheet
import app.filter.sync.StoryGoodsViewModel
import app.filter.sync.StoryProfileListener
import app.filter.sync.StoryViewerUiState
import app.filter.sync.TaggedGoodsState
import app.search.SearchGoodsState
import app.lorsadex.presenter.StoryView

/**
 * Stateless content for the tagged goods sheet. Reads the screen state and
 * hands remembered callbacks of the view models to [ShowTaggedGoodsSheet].
 */
internal class GoodsScreenContent(
    private val screenModel: StoryViewerUiState,
    private val listModel: TaggedGoodsState,
    private val goodsListState: State<List<GoodsItemPresenter>>,
    private val searchPresenter: StoryGoodsViewModel,
    private val goodsCallbacks: StoryView,
    private val viewModel: StoryProfileListener,
    private val filterState: State<SearchGoodsState>,
    private val selectedIdsState: State<Set<Long>>,
) {
    @Composable
    fun Content() {
        val goodsAction = screenModel.myGoodsStep
        val goods = listModel.goods
        // Reading .value here makes Content recompose whenever the filter or selection state
        // changes.
        val searchState = filterState.value
        // Reading through a lambda leaves the list read to the sheet, so list changes don't
        // recompose Content here. The lambda is rebuilt only when a different State object is
        // passed.
        val listFunction = remember(goodsListState) { { goodsListState.value } }
        val selectedIds = selectedIdsState.value
        // Keyed on searchPresenter so each bound reference stays the same object across
        // recompositions. A new presenter yields new references.
        val toggleSearch = remember(searchPresenter) { searchPresenter::toggleSearchBar }
        val selectFilter = remember(searchPresenter) { searchPresenter::selectFilter }
        val updateQuery = remember(searchPresenter) { searchPresenter::updateQuery }
        val searchGoods = remember(searchPresenter) { searchPresenter::searchGoods }
        val toggleGoods = remember(searchPresenter) { searchPresenter::toggleGoods }
        // Dismisses before reporting the id as viewed. Keyed on both objects because the lambda
        // captures both.
        val goodsListCallback = remember(goodsCallbacks, viewModel) {
            { goodsId: Long ->
                goodsCallbacks.onDismissed()
                viewModel.onViewed(goodsId)
            }
        }
        // Same keying as above: these references are rebuilt only when viewModel changes.
        val addGoods = remember(viewModel) { viewModel::onClickAddGoods }
        val deleteGoods = remember(viewModel) { viewModel::onClickDeleteGoods }
        val removeGoods = remember(viewModel) { viewModel::onClickRemoveGoods }
        val clickAction = remember(viewModel) { viewModel::onClickAction }
        val clickApplyOrBack = remember(viewModel) { viewModel::onClickApplyOrBack }
        val dismissSheet = remember(viewModel) { viewModel::onDismissSheet }
        ShowTaggedGoodsSheet(
            goodsAction = goodsAction,
            goods = goods,
            searchState = searchState,
            listFunction = listFunction,
            searchPresenter = searchPresenter,
            selectedIds = selectedIds,
            toggleSearch = toggleSearch,
            selectFilter = selectFilter,
            updateQuery = updateQuery,
            searchGoods = searchGoods,
            toggleGoods = toggleGoods,
            goodsListCallback = goodsListCallback,
            addGoods = addGoods,
            deleteGoods = deleteGoods,
            removeGoods = removeGoods,
            clickAction = clickAction,
            clickApplyOrBack = clickApplyOrBack,
            dismissSheet = dismissSheet,
            modifier = null,
        )
    }
}
