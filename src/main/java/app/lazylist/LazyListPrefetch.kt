package app.lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.channel2.AnalyticsTracker
import app.paging.PagingState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Asks [listStateDelegator] (the list's paging state holder) for the next page whenever the last
 * visible row comes within [prefetchDistance] rows of the end while paging is idle, as long as
 * [enabled]. An empty list counts as at its end, so the first page is asked for too.
 */
@Composable
fun LazyListPrefetch(
    lazyListState: LazyListState,
    listStateDelegator: AnalyticsTracker<*>,
    enabled: Boolean,
    prefetchDistance: Int = 5,
) {
    LaunchedEffect(lazyListState, listStateDelegator, enabled, prefetchDistance) {
        if (!enabled) return@LaunchedEffect
        // With the item count: a page that leaves the list near its end asks for the next one even where the
        // idle-paginating-idle turn was too quick to be seen (the state flow gives only its latest value).
        val nearEnd = snapshotFlow {
            val last = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            (last == null || last.index >= lazyListState.layoutInfo.totalItemsCount - prefetchDistance) to lazyListState.layoutInfo.totalItemsCount
        }
        combine(nearEnd, listStateDelegator.getEvents()) { (end, count), state -> (end && state is PagingState.IdleState) to count }
            .distinctUntilChanged()
            .filter { it.first }
            .collect { listStateDelegator.track() }
    }
}
