/*
 * Fills a LazyGridScope with one cell per element of the supplied list. Each cell is wrapped in
 * PhotoSelectItemContent with the key supplier and both callbacks.
 */
package app.attachphoto

import androidx.compose.foundation.lazy.grid.LazyGridScope

class EmojiGridContent(
    private val itemsSupplier: () -> Any?,
    private val keySupplier: () -> Any?,
    private val itemContent: (Any?, Any?) -> Unit,
    private val emptyContent: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The supplier must return a List, or the cast throws.
        val items = itemsSupplier() as List<*>
        scope.items(
            count = items.size,
            key = null,
            contentType = ListIndexLambda(items),
        ) { index ->
            PhotoSelectItemContent(items[index], keySupplier, itemContent, emptyContent)
        }
    }
}
