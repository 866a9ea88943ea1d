/*
 * Turns pairs read from the list state into Booleans and hands each one to a suspending callback.
 * snapshotFlow and distinctUntilChanged feed ScrollCollector, which maps each pair to a Boolean.
 */
package app.folder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ScrollStateCollector(
    private val onTopChanged: suspend (Boolean) -> Unit,
    private val scrollState: LazyListState
) {
    suspend fun collect() {
        val stateFlow = ScrollStateFlow(
            snapshotFlow(FirstVisibleItemProvider(scrollState)).distinctUntilChanged()
        )
        // collectLatest cancels a running onTopChanged call when a newer value arrives.
        stateFlow.collectLatest(onTopChanged)
    }

    private class ScrollStateFlow(
        private val upstream: Flow<Pair<Int, Int>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(ScrollCollector(collector))
        }

        private class ScrollCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Pair<Int, Int>> {
            override suspend fun emit(value: Pair<Int, Int>) {
                val (firstIndex, firstOffset) = value
                // True unless the index is 0 and the offset is at least -200. For example,
                // (0,-150) gives false, while (0,-250) and (2,0) give true.
                downstream.emit(firstIndex != 0 || firstOffset < -200)
            }
        }
    }
}
