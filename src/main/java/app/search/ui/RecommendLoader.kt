/*
 * Ties the carousel's scroll position to the recommend list. The list is observed through
 * snapshotFlow, and each changed value goes to RecommendStoreAction.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.coroutine.collectInScope
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

// Scrolls the carousel back to the start whenever the recommend list changes.
class RecommendLoader(
    private val recommends: () -> List<SearchKeyword.Recommend>,
    private val carouselListState: LazyListState,
) {
    operator fun invoke(scope: CoroutineScope) {
        val derivedFlow = snapshotFlow { recommends() }
        // Lists compare by element equality, so a recomposition that yields an equal list emits
        // nothing and leaves the scroll position alone.
        val flow = derivedFlow.distinctUntilChanged()
        // One handler is built per invoke and shared by every emission of this flow.
        val handler = RecommendStoreAction(carouselListState)
        flow.onEach { handler(it) }.collectInScope(scope)
    }
}
