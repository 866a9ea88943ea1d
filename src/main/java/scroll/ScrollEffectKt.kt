/*
 * Scrolls the list toward the index returned by getIndex whenever that index or the item count
 * changes. It animates when the item is visible and jumps otherwise. collectLatest cancels an
 * unfinished scroll when a newer target arrives.
 */
package scroll

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ScrollToIndexEffect(listState: LazyListState, enabled: Boolean = true, getIndex: () -> Int) {
    val density = LocalDensity.current
    // Keyed on density, so a density change restarts the collection.
    LaunchedEffect(density) {
        val targets = snapshotFlow { getIndex() to listState.layoutInfo.totalItemsCount }
        ItemOffsetFlow(targets, listState).collectLatest { target ->
            if (target == null) return@collectLatest
            val (index, offset) = target
            if (index == null) {
                // The item is already visible: animate it to the center of the viewport
                listState.animateScrollBy(offset.toFloat(), spring())
            } else {
                // Jumps without animation, since the target is not laid out and has no measured
                // position.
                listState.scrollToItem(index, offset)
            }
        }
    }
}
