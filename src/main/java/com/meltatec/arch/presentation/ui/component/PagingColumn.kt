/*
 * Shows a lazy list and asks the view model for its next page when the last item scrolls into
 * view; one remembered list state feeds both the scroll watcher and the column.
 */
package com.meltatec.arch.presentation.ui.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * A lazy column of [viewModel]'s paged list: the next page is asked for when the last item comes
 * into view. With [enableRefresh], pulling it down calls [onRefresh]; [isLoading] shows the
 * refresh indicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PagingColumn(
    viewModel: BaseViewModel2<*, *>,
    modifier: Modifier = Modifier,
    enableRefresh: Boolean = false,
    isLoading: Boolean = false,
    onRefresh: () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    val state = rememberLazyListState()
    LaunchedEffect(state, viewModel) {
        // Only a false-to-true change calls loadNext, so resting at the bottom asks once until a
        // new page moves the end away.
        snapshotFlow {
            val info = state.layoutInfo
            // With 20 items and item 19 visible, 19 >= 19 gives true; an empty list is always
            // false.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { viewModel.loadNext() }
    }
    if (enableRefresh) {
        // Here the modifier sizes the refresh box, not the column.
        PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh, modifier = modifier) {
            LazyColumn(state = state, content = content)
        }
    } else {
        LazyColumn(modifier = modifier, state = state, content = content)
    }
}
