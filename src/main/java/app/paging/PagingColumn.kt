package app.paging

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.channel2.AnalyticsTracker
import app.lazylist.LazyListPrefetch

/**
 * A lazy column of a paged list: the next page is asked of [viewModel] (the list's paging state
 * holder) whenever the end of the list comes into view while paging is idle.
 */
@Composable
fun PagingColumn(
    viewModel: AnalyticsTracker<*>,
    listState: LazyListState,
    contentPadding: PaddingValues,
    content: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier, state = listState, contentPadding = contentPadding, content = content)
    LazyListPrefetch(listState, viewModel, enabled = true)
}
