/*
 * Adds one lazy-list item per contract, in list order, each drawn as a DescriptionCard with the
 * shared display tracker; an empty list adds nothing.
 */
package banner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.compose.state.DisplayTracker
import app.outfit.OutfitCardContract

class OutfitListRowBuilder(
    private val contracts: List<OutfitCardContract>,
    private val tracker: DisplayTracker,
) {
    operator fun invoke(scope: LazyListScope) {
        scope.items(contracts) { contract ->
            DescriptionCard(
                outfit = contract,
                tracker = tracker,
            )
        }
    }
}
