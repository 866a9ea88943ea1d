package app.review2

import c2.c1_2
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import o2.n1_2
import o2.o3_2
import app.functions.i_2

class ReviewCardSelectionCollector(
    private val pagerState: c1_2,
    private val items: List<ReviewCardItem>,
    private val onQueryChanged: (String) -> Unit,
    private val onItemSelected: (ReviewCardItem) -> Unit,
    private val queryState: n1_2<String>
) {
    suspend fun collectSelections() {
        i_2.h(o3_2.k {
            pagerState.j() to pagerState.isScrollInProgress
        }).collect { (index, scrolling) ->
            if (scrolling) return@collect
            val item = items.getOrNull(index) ?: return@collect
            val query = item.queryValue ?: return@collect
            // Re-emissions of the already-selected query fire neither callback.
            if (query != queryState.value) {
                onQueryChanged(query)
                onItemSelected(item)
            }
        }
    }
}
