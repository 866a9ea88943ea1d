package app.review2

import c2.c1_2
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem

class ReviewCardIndexScroller(
    private val items: List<ReviewCardItem>,
    private val pagerState: c1_2,
    private val queryValue: String
) {
    suspend fun scroll() {
        val index = items.indexOfFirst { it.queryValue == queryValue }
        // Skips when no card matches (index -1) or that page is already current.
        if (index >= 0 && pagerState.j() != index) {
            c1_2.g(pagerState, index)
        }
    }
}
