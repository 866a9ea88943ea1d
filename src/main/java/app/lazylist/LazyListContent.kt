/*
 * Wraps a LazyColumn with paging and optional pull-to-refresh. The holder's getEvents flow
 * supplies the paging state, which adds a trailing spinner row. LazyListPrefetch gets the same
 * scroll state and holder. The list is built once as a composable lambda, so the refreshable and
 * plain branches share it and differ only in the container around it and which modifier it takes.
 */
package app.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel2.AnalyticsTracker
import app.compose.LoadingIndicator
import app.paging.PagingState

/**
 * A paged list: asks [analyticsBinder] (the list's paging state holder) for the next page whenever
 * the last visible row comes within [LOAD_MORE_OFFSET] rows of the end while paging is idle, shows
 * a spinner row while a page loads, and wraps the list in pull-to-refresh when [isRefreshable].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyListScaffold(
    analyticsBinder: AnalyticsTracker<*>,
    modifier: Modifier = Modifier,
    scrollState: LazyListState = rememberLazyListState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    isRefreshable: Boolean = false,
    isRefreshVisible: Boolean = false,
    onRefresh: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // Collected with lifecycle awareness, so the spinner row follows the state only while the
    // lifecycle is at least started.
    val pagingState by analyticsBinder.getEvents().collectAsStateWithLifecycle()

    LazyListPrefetch(scrollState, analyticsBinder, enabled = true, prefetchDistance = LOAD_MORE_OFFSET)

    val list: @Composable (Modifier) -> Unit = { listModifier ->
        LazyColumn(
            modifier = listModifier,
            state = scrollState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
        ) {
            content()
            // The spinner comes after the caller's items, so it sits at the bottom of the list. It
            // appears only in PaginatingState, not during the initial load or while idle.
            if (pagingState is PagingState.PaginatingState) {
                // This fixed key must not match any key the caller's content uses, because
                // duplicate keys in one LazyColumn throw.
                item(key = "paging_loading") {
                    Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }
            }
        }
    }

    if (isRefreshable) {
        // Only isRefreshVisible drives the indicator. The caller's onRefresh must lead to it
        // turning false again, or the indicator stays shown.
        PullToRefreshBox(isRefreshing = isRefreshVisible, onRefresh = onRefresh, modifier = modifier) {
            // Inside the box the list fills it. The caller's modifier goes to the box instead, so
            // it is not applied twice.
            list(Modifier.fillMaxSize())
        }
    } else {
        // Without pull-to-refresh, the caller's modifier goes straight to the list.
        list(modifier)
    }
}

/**
 * Measured in rows and handed to LazyListPrefetch as its prefetch distance.
 */
private const val LOAD_MORE_OFFSET = 5
