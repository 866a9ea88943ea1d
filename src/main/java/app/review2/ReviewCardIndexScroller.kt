/*
 * Finds the first card whose queryValue equals the given query and passes its index to
 * PagerState.g.
 */
package app.review2

import androidx.compose.foundation.pager.PagerState
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem

class ReviewCardIndexScroller(
    private val items: List<ReviewCardItem>,
    private val pagerState: PagerState,
    private val queryValue: String
) {
    suspend fun scroll() {
        val index = items.indexOfFirst { it.queryValue == queryValue }
        // indexOfFirst gives -1 when nothing matches, so no call is made; a match at 2 while page
        // 2 is current also does nothing.
        if (index >= 0 && pagerState.currentPage != index) {
            PagerState.g(pagerState, index)
        }
    }
}
