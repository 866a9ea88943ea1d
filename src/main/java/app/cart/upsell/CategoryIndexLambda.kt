/*
 * Animates the list state to the selected category's position, reading the selection through
 * snapshotFlow; run suspends for as long as it collects.
 */
package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CategoryIndexLambda(
    val selectedCategory: () -> RankingGoodsFilters.Category?,
    val categories: List<RankingGoodsFilters.Category>,
    val scrollState: LazyListState
) {
    // Scrolls to the selected category whenever the selection changes.
    suspend fun run(scope: CoroutineScope) {
        // collectLatest cancels a scroll that is still animating when the selection changes again.
        snapshotFlow { selectedCategory() }.collectLatest { category ->
            val index = categories.indexOf(category)
            // indexOf gives -1 for a null or absent category, so no scroll happens.
            if (index >= 0) {
                scrollState.animateScrollToItem(index = index, scrollOffset = -400)
            }
        }
    }
}
