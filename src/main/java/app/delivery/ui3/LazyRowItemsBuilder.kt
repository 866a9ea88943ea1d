/*
 * Fills a lazy list with one OutfitContent for each entry in the holder's states, which are read
 * once each time the list content is built.
 */
package app.delivery.ui3

import androidx.compose.foundation.lazy.LazyListScope
import app.outfit.OutfitStates
import app.outfit.RelatedOutfitItem
import androidx.compose.ui.Modifier

class LazyRowItemsBuilder(@JvmField val itemsHolder: OutfitStates) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = itemsHolder.states
        // Each entry is cast to RelatedOutfitItem, so any other type in states throws
        // ClassCastException when that item is composed.
        scope.items(items.size) { index -> OutfitContent(items[index] as RelatedOutfitItem, Modifier) }
    }
}
