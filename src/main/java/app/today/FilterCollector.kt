/*
 * Watches a lazy list state through a snapshot flow and keeps a boolean state set to whether the
 * first entry of the list's layout info has the filter content type. The scope passed to invoke is
 * not used; collection suspends the caller until it is cancelled.
 */
package app.today

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.assembly.ItemContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import androidx.compose.foundation.lazy.LazyListState

class FilterCollector(
    private val label: LazyListState,
    private val filterSelected: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the value the snapshot flow emits on start, so the flag changes only after
        // the watched state changes.
        val headerFlow = snapshotFlow(CartMetaContinuation(label)).drop(1)
        // collectLatest cancels an update still running when a newer value arrives. The emitted
        // list itself is ignored, and the layout info is read again.
        headerFlow.collectLatest(FilterUpdater(label, filterSelected))
    }

    // Tracks whether the first visible item is the filter item.
    class FilterUpdater(
        private val label: LazyListState,
        private val filterSelected: MutableState<Boolean>,
    ) : suspend (List<*>) -> Unit {

        override suspend fun invoke(items: List<*>) {
            val firstItem = label.layoutInfo.g().firstOrNull()
            // An empty list gives null, which never equals Filter, so the flag becomes false.
            filterSelected.value = firstItem?.a() == ItemContentType.Filter
        }
    }
}
