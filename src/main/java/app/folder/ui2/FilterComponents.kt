/*
 * Renders the folder screen's horizontal filter bar from the view model's flows.
 * FolderFilterComponent collects the selected sort, the selected flag and the filter state, then
 * passes them to SortFilterComponent, which lays out one weighted LazyRow filled by
 * LazySortRowSection. Sort taps go to onClickSort and category taps to a CategoryClickHandler,
 * while ScrollToIndexEffect and the row share one LazyListState so the effect can move the row.
 */
package app.folder.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.Sort
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import folder.ui.FolderFilterViewModel
import scroll.ScrollToIndexEffect

/**
 * Stateless: the caller owns the list state, the sort and selection, and lambdas for the category
 * list and footer item.
 */
@Composable
fun SortFilterComponent(
    sort: Sort?,
    selected: Boolean,
    listState: LazyListState,
    items: () -> List<CategoryFilterItem>,
    footer: () -> CategoryFilterItem,
    onSortSelected: () -> Unit,
    onCategorySelected: (CategoryFilterItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.getSemanticColor().background, shape = RectangleShape)
            .padding(top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LazyRow(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = remember(sort, items, onSortSelected, selected, footer, onCategorySelected) {
                LazySortRowSection(sort, items, onSortSelected, selected, footer, onCategorySelected)
            },
        )
    }
}

@Composable
fun FolderFilterComponent(
    state: FolderFilterViewModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val sort = state.analytics.selectedSortFlow.collectAsStateWithLifecycle()
        val selected = state.analytics.filterItemsFlow.collectAsStateWithLifecycle()
        val filterState = state.state.collectAsStateWithLifecycle()
        val lazyListState = rememberLazyListState()

        // SortIndexProvider receives the State holders, not their values, so it reads the current
        // sort and filter state whenever it is asked.
        ScrollToIndexEffect(lazyListState, false, remember(filterState, sort) { SortIndexProvider(filterState, sort) })
        SortFilterComponent(
            sort = sort.value,
            selected = selected.value,
            listState = lazyListState,
            items = remember(filterState) { { filterState.value.categories } },
            footer = remember(filterState) { SortStateProvider(filterState) },
            onSortSelected = state::onClickSort,
            onCategorySelected = remember(state) { CategoryClickHandler(state) },
            modifier = Modifier,
        )
    }
}
