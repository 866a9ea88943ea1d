/*
 * Builds lazy list content from provider lambdas that are read inside the list's content block, so
 * the current list is fetched whenever the lazy layout evaluates its content.
 */
package overview

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.meltatec.util.entity.logging.LoggableItem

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
            // Load-more runs when the element identical to the list's last one is composed. Keying
            // the effect on the list makes it run again only after a different list arrives.
            if (item === items.last()) {
                LaunchedEffect(items) {
                    onLoadMore()
                }
            }
        }
    }
}

/**
 * Content of the category tab LazyRow: one CategoryTabContent per tab, the list read when the
 * row is laid out.
 */
internal class LazyListContent(
    private val categoryTabList: () -> List<LoggableItem<String>>,
    private val onClickTab: (Int, LoggableItem<String>) -> Unit,
    private val selectedIndex: () -> Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = categoryTabList()
        val tabContent = CategoryTabContent(items, onClickTab, selectedIndex)
        scope.items(count = items.size) { index -> tabContent(this, index) }
    }
}
