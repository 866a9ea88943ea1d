/*
 * Sends a scrollable state back to its start, choosing the call by the state's concrete lazy type
 * and logging any other type.
 */
package app.insets

import androidx.compose.foundation.gestures.ScrollableState
import ed0.ErrorLogger
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class ScrollableStateCollector(
    private val state: ScrollableState,
) {
    suspend operator fun invoke() {
        // The when can smart-cast state because it is a private val.
        when (state) {
            is LazyListState -> {
                state.resetScrollPosition(true)
            }

            is LazyGridState -> {
                state.i(0)
            }

            is LazyStaggeredGridState -> {
                state.scrollToItem(0)
            }

            else -> {
                // Other ScrollableState kinds are only logged, not scrolled.
                ErrorLogger.d("지원하지 않는 ScrollableState")
            }
        }

    }
}
