/*
 * Keeps the list following the selection by scrolling to the index of each selected sub-category
 * read from snapshot state.
 */
package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters
import kotlinx.coroutines.flow.collectLatest

/** Scrolls [listState] to each newly selected sub-category, with a scroll offset of -400. */
internal suspend fun ScrollToSelectedCategory(selectedProvider: () -> RankingGoodsFilters.SubCategory?, subCategories: List<RankingGoodsFilters.SubCategory>, listState: LazyListState) {
    val selectedFlow = snapshotFlow { selectedProvider() }
    // A newer selection cancels a scroll animation still running.
    selectedFlow.collectLatest { selectedSubCategory ->
        val selectedIndex = subCategories.indexOf(selectedSubCategory)
        // indexOf returns -1 for a null or unlisted selection, so no scroll happens.
        if (selectedIndex >= 0) {
            listState.animateScrollToItem(selectedIndex, scrollOffset = -400)
        }
    }
}
