package app.insets

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import b2.k_2
import b2.m_2
import ed0.ErrorLogger
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

class ScrollableStateCollector(
    private val state: ScrollableState,
) {
    suspend operator fun invoke() {
        // Each supported type is handled by its own call. Any other type is only logged and left
        // unchanged.
        when (state) {
            is LazyListState -> {
                state.resetScrollPosition(true)
            }

            is LazyGridState -> {
                state.i(0)
            }

            is k_2 -> {
                // Suspends until the block ends or a higher-priority mutation cancels it.
                state.scroll(
                    scrollPriority = MutatePriority.Default,
                    block = m_2(state, null),
                )
            }

            else -> {
                ErrorLogger.d("지원하지 않는 ScrollableState")
            }
        }

    }
}
