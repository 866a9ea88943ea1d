/*
 * Performs the same animated scroll as ScrollToIndexSuspend, to the stored index with zero offset.
 */
package app.goods2

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToIndexSuspendB(
    private val owner: LazyListState,
    private val index: Int
) {
    suspend operator fun invoke() {
        owner.animateScrollToItem(index, 0)
    }
}
