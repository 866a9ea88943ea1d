/*
 * Fills a lazy row with one entry per magazine entry, using an index mapper for content types and
 * one shared renderer for every item.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import app.coupon.state2.MagazineList

class LazyRowContentBuilder2(
    private val state: MagazineList,
    private val itemSpacing: Float
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val states: List<Any?> = this.state.magazineEntries
        val contentType = IndexedItemMapper(NullLambda, states)
        val itemContent = OutfitItemContent(states, this.state, this.itemSpacing)
        // Passing key = null leaves the items keyed by their position in the list.
        lazyListScope.items(
            count = states.size,
            key = null,
            contentType = contentType,
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
