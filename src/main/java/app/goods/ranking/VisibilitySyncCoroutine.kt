/*
 * Launches two coroutines in the given scope that link the ranking list with the fragment's
 * category view model. The first limits scroll-to-top events to times the fragment is resumed and
 * hands f a block that scrolls to the first item. The second hands f a snapshotFlow over
 * GiftClickFunction and the view model's setVisibility.
 */
package app.goods.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.launch

class VisibilitySyncCoroutine(
    val fragment: RankingFilterFragment,
    val listState: LazyListState,
) {
    suspend fun sync(scope: CoroutineScope) {
        // Scroll the list back to the top whenever an event arrives while resumed.
        scope.launch {
            val scrollToTopFlow = fragment.categoryViewModel.scrollToTopEvent
            val lifecycle = fragment.lifecycle
            // The upstream is collected only while the lifecycle is at least RESUMED, and
            // collection restarts each time it returns there.
            val collapseFlow = scrollToTopFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            kotlinx.coroutines.flow.FlowKt.f(collapseFlow) {
                listState.scrollToItem(0, 0)
            }
        }
        // Forward the list-derived visibility to the view model.
        scope.launch {
            // snapshotFlow emits again only when a value it reads changes and the new result
            // differs from the last one.
            val visibleFlow = androidx.compose.runtime.snapshotFlow(GiftClickFunction(listState, 0))
            kotlinx.coroutines.flow.FlowKt.f(visibleFlow, fragment.categoryViewModel::setVisibility)
        }
    }
}
