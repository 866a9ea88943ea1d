package app.attachphoto

import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Adds one grid cell per label, in list order.
 */
fun LazyGridScope.LazyGridItemsBuilder(items: List<String>, onItemClick: (String) -> Unit) {
    items(
        count = items.size,
        contentType = IndexedItemLambda(items, NullResultLambda),
        itemContent = ItemButtonContent(items, onItemClick),
    )
}
