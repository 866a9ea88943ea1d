/*
 * Builds the tagged goods sheet from the screen step, the tagged goods, the search state and the
 * selected ids, plus handlers from the search presenter, the story view and the profile listener.
 * Content reads the current values, wraps each handler in a remembered reference, and passes
 * everything to showTaggedGoodsSheet in a single call. The search presenter supplies the search,
 * filter and toggle handlers and is also passed as the list state delegator, while the profile
 * listener supplies the add, delete, remove, back and close handlers.
 */
package app.goodsselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import commerce.goods.GoodsItemPresenter
import app.goods.ui.showTaggedGoodsSheet
import app.filter.sync.StoryGoodsViewModel
import app.filter.sync.StoryProfileListener
import app.filter.sync.StoryViewerUiState
import app.filter.sync.TaggedGoodsState
import app.search.SearchGoodsState
import app.lorsadex.presenter.StoryView

/**
 * Stateless content for the tagged goods sheet. Reads the screen state and
 * hands remembered callbacks of the view models to [showTaggedGoodsSheet].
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
        // Reading the State value during composition makes Content recompose whenever the search
        // state changes.
        val searchState = filterState.value
        // The goods list is not read here; the lambda defers the read to wherever the sheet
        // invokes getGoods, so list changes recompose that scope rather than Content.
        val listFunction = remember(goodsListState) { { goodsListState.value } }
        // As with the search state, reading the selected ids here makes Content recompose when the
        // selection changes.
        val selectedIds = selectedIdsState.value
        // Each reference is rebuilt only when searchPresenter changes, so recompositions hand the
        // sheet the same function instances.
        val toggleSearch = remember(searchPresenter) { searchPresenter::toggleSearchBar }
        val selectFilter = remember(searchPresenter) { searchPresenter::selectFilter }
        val updateQuery = remember(searchPresenter) { searchPresenter::updateQuery }
        val searchGoods = remember(searchPresenter) { searchPresenter::searchGoods }
        val toggleGoods = remember(searchPresenter) { searchPresenter::toggleGoods }
        // The picked goods go to the story, then the sheet closes. Keyed on both objects because
        // the callback holds both.
        val goodsListCallback = remember(goodsCallbacks, viewModel) { GoodsListCallback(goodsCallbacks, viewModel)::invoke }
        val addGoods = remember(viewModel) { viewModel::onClickAddGoods }
        val deleteGoods = remember(viewModel) { viewModel::onClickDeleteGoods }
        val removeGoods = remember(viewModel) { viewModel::onClickRemoveGoods }
        // onClickAction is the handler wired to the sheet's remove-all button, and
        // onClickApplyOrBack to its back button.
        val clickAction = remember(viewModel) { viewModel::onClickAction }
        val clickApplyOrBack = remember(viewModel) { viewModel::onClickApplyOrBack }
        val dismissSheet = remember(viewModel) { viewModel::onDismissSheet }
        showTaggedGoodsSheet(
            step = goodsAction,
            taggedGoods = goods,
            searchState = searchState,
            getGoods = listFunction,
            listStateDelegator = searchPresenter,
            selectedGoodsSnos = selectedIds,
            onToggleSearchBar = toggleSearch,
            onSelectFilter = selectFilter,
            onUpdateQuery = updateQuery,
            onSearch = searchGoods,
            onToggleGoods = toggleGoods,
            onConfirmSelection = goodsListCallback,
            onClickAdd = addGoods,
            onClickDelete = deleteGoods,
            onRemoveGoods = removeGoods,
            onClickRemoveAll = clickAction,
            onBack = clickApplyOrBack,
            onClose = dismissSheet,
            modifier = null,
        )
    }
}
