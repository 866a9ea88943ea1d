package app.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel2.AnalyticsTracker
import app.compose.LoadingIndicator
import app.paging.PagingState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * A paged grid of [spanCount] columns: [lastItemContent] puts the items in, and [emptyContent]
 * takes the whole width once the first page is in and [onLoadMore] (the items loaded so far) is empty. It asks
 * [emptyAwareStateDelegator] (the list's paging state holder) for the next page whenever the last
 * visible item (not the first) comes within twice [LOAD_MORE_DISTANCE] items of the end while paging is idle, and
 * shows a spinner across the width while a page loads.
 */
@Composable
fun EmptyAwareList(
    emptyAwareStateDelegator: AnalyticsTracker<*>,
    onLoadMore: () -> List<*>,
    modifier: Modifier = Modifier,
    spanCount: Int,
    gridState: LazyGridState = rememberLazyGridState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    emptyContent: @Composable LazyGridItemScope.() -> Unit,
    lastItemContent: LazyGridScope.() -> Unit,
) {
    val pagingState by emptyAwareStateDelegator.getEvents().collectAsStateWithLifecycle()

    LaunchedEffect(gridState, emptyAwareStateDelegator) {
        val nearEnd = snapshotFlow {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
            last != null && last.index != 0 && last.index >= gridState.layoutInfo.totalItemsCount - 2 * LOAD_MORE_DISTANCE
        }
        combine(nearEnd, emptyAwareStateDelegator.getEvents()) { end, state -> end && state is PagingState.IdleState }
            .distinctUntilChanged()
            .filter { it }
            .collect { emptyAwareStateDelegator.track() }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(spanCount),
        modifier = modifier,
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) {
        if (pagingState != PagingState.InitialLoadingState && onLoadMore().isEmpty()) {
            item(key = "empty", span = { GridItemSpan(maxLineSpan) }, content = emptyContent)
        }
        lastItemContent()
        if (pagingState is PagingState.PaginatingState) {
            item(key = "paging_loading", span = { GridItemSpan(maxLineSpan) }) {
                Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                    LoadingIndicator()
                }
            }
        }
    }
}

private const val LOAD_MORE_DISTANCE = 3
