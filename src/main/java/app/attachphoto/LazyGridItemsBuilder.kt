package app.attachphoto

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.album.Photo

/**
 * Adds one grid cell per photo, in list order.
 */
fun LazyGridScope.LazyGridItemsBuilder(items: List<Photo>, onItemClick: (Photo) -> Unit) {
    items(
        count = items.size,
        contentType = IndexedItemLambda(items, NullResultLambda),
        itemContent = ItemButtonContent(items, onItemClick),
    )
}
