/*
 * Turns each new value read by scrollToIndex into an animated scroll of listState. invoke keeps
 * collecting until its coroutine is cancelled.
 */
package overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * Scrolls the tab row to the selected tab each time the selection changes.
 */
internal class ListScrollCoroutine(
    private val scrollToIndex: () -> Int,
    private val animationEnabled: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val listState: LazyListState,
) {
    suspend fun invoke() {
        snapshotFlow {
            scrollToIndex()
        }.filter { it >= 0 }.collectLatest {
            if (animationEnabled) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            listState.animateScrollToItem(it, -500)
        }
    }
}
