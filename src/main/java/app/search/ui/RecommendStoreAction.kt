/*
 * Resets a carousel to its first item with no offset. Because scrollToItem suspends, the call must
 * run in a coroutine.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import com.meltatec.feature.ably.domain.dto.SearchKeyword

class RecommendStoreAction(
    private val carouselListState: LazyListState,
) {
    suspend operator fun invoke(items: List<SearchKeyword.Recommend>) {
        carouselListState.scrollToItem(0, scrollOffset = 0)
    }
}
