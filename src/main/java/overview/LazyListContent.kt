package overview

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun LazyListFactory(
    itemsProvider: () -> List<Any>,
    itemContent: @Composable () -> Unit,
    onLoadMore: () -> Unit,
) {
    LazyColumn {
        val items = itemsProvider()
        items(items) { item ->
            itemContent()
            // Load more only when the last item is composed. Keying on items means it fires once
            // per new list.
            if (item === items.last()) {
                LaunchedEffect(items) {
                    onLoadMore()
                }
            }
        }
    }
}
