package overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
private fun ScrollToTopEffect(
    observedValue: () -> Int,
    listState: LazyListState,
    hapticFeedback: HapticFeedback,
    enableFeedback: Boolean = true,
) {
    LaunchedEffect(listState) {
        snapshotFlow {
            observedValue()
        }.filter { it >= 0 }.collectLatest {
            if (enableFeedback) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            // An offset of -500 pixels leaves the target item 500px below the viewport top, where
            // the list allows it.
            listState.animateScrollToItem(it, -500)
        }
    }
}
