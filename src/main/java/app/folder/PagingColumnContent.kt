/*
 * Emits one lazy-list row per provided item, and every row's content type is null.
 */
package app.folder

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The count and the rows both come from a single provider call.
 */
private fun <Data : Any> PagingColumnContent(
    itemsProvider: () -> List<Data?>,
    onMove: (Int) -> Unit,
): LazyListScope.() -> Unit = {
    val itemsValue = itemsProvider()
    items(
        count = itemsValue.size,
        contentType = IndexedItemAccessor(itemsValue),
        itemContent = FolderItemsBlock(itemsValue, onMove),
    )
}
