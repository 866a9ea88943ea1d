/*
 * Animates the list state to the stored index with zero offset when invoked.
 */
package app.goods2

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToIndexSuspend(
    private val owner: LazyListState,
    private val index: Int
) {
    suspend operator fun invoke() {
        owner.animateScrollToItem(index, 0)
    }
}
