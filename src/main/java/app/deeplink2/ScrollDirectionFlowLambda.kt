package app.deeplink2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.lazy.LazyListState

/**
 * Emits a flag derived from the scroll direction: false while the position moves forward,
 * true while it moves back or when scrolling has stopped.
 */
internal class ScrollDirectionFlowLambda(
    private val scrollState: LazyListState
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Boolean>) {
        // snapshotFlow emits a new triple only when it differs from the previous one.
        val upstreamFlow = snapshotFlow(ExpandedLambda(scrollState, 0))
        upstreamFlow.collect(ScrollDirectionCollector(flowCollector, scrollState))
    }

    /**
     * Compares each (scrolling, index, offset) snapshot with the previous one and forwards the flag.
     */
    internal class ScrollDirectionCollector(
        private val downstream: FlowCollector<Boolean>,
        scrollState: LazyListState
    ) : FlowCollector<Triple<Boolean, Int, Int>> {
        /**
         * Seeded from the current position so the first snapshot is compared with where scrolling
         * started.
         */
        private var previousIndex: Int = scrollState.firstVisibleItemIndex
        private var previousOffset: Int = scrollState.firstVisibleItemScrollOffset
        /**
         * Starts true, so a scrolling snapshot with no movement before any real move yields true.
         */
        private var lastEmitted: Boolean = true

        override suspend fun emit(value: Triple<Boolean, Int, Int>) {
            val isScrolling: Boolean = value.first
            val currentIndex: Int = value.second
            val currentOffset: Int = value.third
            // The item index wins over the offset. Index 3 at offset 200 to index 4 at offset 10
            // gives +1, not -190.
            val diff = if (currentIndex != previousIndex) {
                currentIndex - previousIndex
            } else {
                currentOffset - previousOffset
            }
            // Position is updated even when stopped, so the next comparison uses the latest point.
            previousIndex = currentIndex
            previousOffset = currentOffset
            val newDirection = if (isScrolling) {
                when {
                    diff > 0 -> false // 아래로 스크롤
                    diff < 0 -> true  // 위로 스크롤
                    else -> lastEmitted // 변화 없음 → 기존 유지
                }
            } else {
                true // 멈췄을 때
            }
            lastEmitted = newDirection
            downstream.emit(newDirection)
        }
    }
}
