/*
 * Animates the list toward the item at the given index, with zero offset.
 */
package app.iconlist

import androidx.compose.foundation.lazy.LazyListState

class RadioScrollToIndex(
    private val scrollState: LazyListState,
    private val index: Int,
) {
    suspend fun run() {
        scrollState.animateScrollToItem(index, 0)
    }
}
