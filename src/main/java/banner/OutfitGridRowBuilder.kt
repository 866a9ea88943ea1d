/*
 * Adds one lazy-list item per outfit contract, each drawn as an OutfitGridItem sharing the same
 * display tracker; an empty list adds no items.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.compose.state.DisplayTracker
import app.outfit.OutfitCardContract

class OutfitGridRowBuilder(
    val items: List<OutfitCardContract>,
    val tracker: DisplayTracker,
) {
    operator fun invoke(scope: LazyListScope) {
        scope.items(items) { item ->
            OutfitGridItem(
                outfit = item,
                tracker = tracker,
            )
        }
    }
}
