package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import com.meltatec.feature.ably.domain.dto.SearchKeyword

class RecentKeywordsCollector(
    private val listState: LazyListState,
) : FlowCollector<List<SearchKeyword.Recent>> {
    // Scrolls back to the first item whenever the recent keywords change
    override suspend fun emit(value: List<SearchKeyword.Recent>) {
        // The emitted list is ignored. This jumps to the top without animation and suspends until
        // the scroll is applied.
        listState.scrollToItem(index = 0, scrollOffset = 0)
    }
}
