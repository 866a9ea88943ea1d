/*
 * Adds one lazy-list entry for each string from itemsProvider, and each entry is drawn by
 * ListItemContent at its index.
 */
package app.ralnenia.controls

import androidx.compose.foundation.lazy.LazyListScope

class LazyListItems(
    val itemsProvider: () -> List<String>,
    val selectedItemProvider: () -> String,
    val onClick: (item: String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = itemsProvider()
        val content = ListItemContent(items, selectedItemProvider, onClick)

        scope.items(
            count = items.size,
            key = null,
            contentType = IndexedItemMapper(items, NullResultLambda.instance),
            itemContent = { index -> content(this, index) },
        )
    }
}
