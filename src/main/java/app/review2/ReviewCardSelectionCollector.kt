/*
 * Collects pairs of the pager's current page and its scroll-in-progress flag. When a pair arrives
 * with no scroll running, it reports the card's query if that query differs from the held query.
 */
package app.review2

import androidx.compose.foundation.pager.PagerState
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import androidx.compose.runtime.MutableState

class ReviewCardSelectionCollector(
    private val pagerState: PagerState,
    private val items: List<ReviewCardItem>,
    private val onQueryChanged: (String) -> Unit,
    private val onItemSelected: (ReviewCardItem) -> Unit,
    private val queryState: MutableState<String>
) {
    suspend fun collectSelections() {
        FlowKt.h(SnapshotStateKt.k {
            pagerState.currentPage to pagerState.isScrollInProgress
        }).collect { (index, scrolling) ->
            if (scrolling) return@collect
            val item = items.getOrNull(index) ?: return@collect
            val query = item.queryValue ?: return@collect
            // A null queryValue or an index outside items is skipped above, and an unchanged query
            // causes no repeat callbacks; onQueryChanged always runs before onItemSelected.
            if (query != queryState.value) {
                onQueryChanged(query)
                onItemSelected(item)
            }
        }
    }
}
