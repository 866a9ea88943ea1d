/*
 * Watches the page scroll state and passes each new value to a ProgressCollector that updates the
 * tab indicator bounds.
 */
package app.home.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class ProgressCollectLambda(
    private val progressState: MutableState<HomeTabPageScrollState?>,
    private val startOffset: Float,
    private val endOffset: Float,
    private val pageIndices: MutableState<List<Int>>,
    private val positionState: MutableState<HomeTabIndicatorBounds?>,
) {

    suspend operator fun invoke() {
        // snapshotFlow re-reads progressState after snapshot changes and emits only distinct
        // values. Collection runs until the calling coroutine is cancelled.
        snapshotFlow { progressState.value }
            .collect(
                ProgressCollector(
                    startOffset,
                    endOffset,
                    pageIndices,
                    positionState
                )
            )
    }
}
