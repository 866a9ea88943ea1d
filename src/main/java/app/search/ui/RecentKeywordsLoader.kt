/*
 * Scrolls a lazy list back to the top whenever the recent keyword list it watches changes.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecentKeywordsLoader(
    private val scope: CoroutineScope,
    private val recentKeywordsProvider: () -> List<SearchKeyword.Recent>,
    private val listState: LazyListState,
) {
    fun load() {
        // Emits the current list at start and then each later list that differs, so calling load
        // also scrolls to the top right away.
        snapshotFlow { recentKeywordsProvider() }
            .distinctUntilChanged()
            .onEach(RecentKeywordsCollector(listState)::emit)
            .launchIn(scope)
    }
}
