/*
 * Composes the goods search-and-select list inside a column, passing every argument through
 * unchanged except extraCount, which becomes a yes/no flag for new selections.
 */
package app.goods.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.channel2.AnalyticsTracker
import app.search.SearchGoodsState
import commerce.goods.GoodsItemPresenter

@Composable
fun ColumnScope.StorySheetScaffoldContent(
    searchState: SearchGoodsState,
    getGoods: () -> List<GoodsItemPresenter>,
    listStateDelegator: AnalyticsTracker<*>,
    selectedGoodsSnos: Set<Long>,
    taggedGoodsSnos: Set<Long>,
    onToggleSearchBar: () -> Unit,
    onSelectFilter: (Long) -> Unit,
    onUpdateQuery: (String) -> Unit,
    onSearch: () -> Unit,
    onToggleGoods: (Long) -> Unit,
    extraCount: Int
) {
    // Only a positive count means a new selection: 0 or a negative value gives false, and 2 gives
    // true.
    val hasNewSelection = extraCount > 0
    // Arguments are positional, so their order must match GoodsSelectSearchContent's parameter
    // order.
    GoodsSelectSearchContent(
        searchState,
        getGoods,
        listStateDelegator,
        selectedGoodsSnos,
        taggedGoodsSnos,
        onToggleSearchBar,
        onSelectFilter,
        onUpdateQuery,
        onSearch,
        onToggleGoods,
        hasNewSelection
    )
}
