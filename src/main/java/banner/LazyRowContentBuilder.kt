/*
 * Fills a lazy row with one entry per model item and no keys, taking the content type from
 * ContentTypeLookup and each cell from ItemGroupContent with the shared renderer.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import itemgroup.ItemGroupModel
import app.compose.state.DisplayTracker

class LazyRowContentBuilder(
    private val model: ItemGroupModel,
    private val renderer: DisplayTracker
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val items = model.items
        scope.items(
            count = items.size,
            key = null,
            contentType = ContentTypeLookup(NullKeyFunction, items),
            itemContent = ItemGroupContent(items, renderer)
        )
    }
}
