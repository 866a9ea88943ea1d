/*
 * Handles each drag movement of a long-press reorder gesture, driving item swaps and edge
 * auto-scroll through the shared ReorderableLazyListState. Each call adds the vertical drag to
 * draggedDistance, shifts the dragged item's original span by that total, and uses onMove to move
 * the current index onto the first visible, non-fixed item that span has passed. It then scrolls
 * by however far the span overhangs the viewport in the drag direction, launching a new job into
 * autoScrollJob only when none is active.
 */
package app.folder

import app.ui.ReorderableLazyListState
import kotlinx.coroutines.launch

public class DragChangeHandler(
    public val reorderState: ReorderableLazyListState,
    public val pointerScope: androidx.compose.ui.input.pointer.PointerInputScope,
    public val autoScrollJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    public val scope: kotlinx.coroutines.CoroutineScope,
) : Function2<androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset, Unit> {
    public override fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: androidx.compose.ui.geometry.Offset) {
        // Consuming first marks the movement as handled for other pointer handlers, even when no
        // swap follows.
        change.consume()
        val packedOffset = dragAmount.packedValue
        val state = this.reorderState
        val listState = state.listState
        val currentIndexState = state.currentIndexOfDraggedItem
        val draggedDistance = state.draggedDistance
        val distance = draggedDistance.floatValue
        // the lower 32 bits hold the vertical drag amount
        draggedDistance.floatValue = Float.fromBits((packedOffset and 0xffffffffL).toInt()) + distance
        val draggingItemState = state.draggingItem
        val draggingItem = draggingItemState.value as androidx.compose.foundation.lazy.LazyListItemInfo?
        val bounds = if (draggingItem != null) {
            Pair(draggingItem.offset, draggingItem.size + draggingItem.offset)
        } else {
            null
        }
        if (bounds != null) {
            val (startOffset, endOffset) = bounds
            val top = draggedDistance.floatValue + startOffset
            val bottom = draggedDistance.floatValue + endOffset
            val fromIndex = currentIndexState.value as Int?
            val currentItem = if (fromIndex != null) {
                // Converts the absolute index to a position in visibleItemsInfo; getOrNull yields
                // null once the current slot has scrolled out of view, which skips the swap.
                listState.layoutInfo.visibleItemsInfo.getOrNull(fromIndex - listState.layoutInfo.visibleItemsInfo.first().index)
            } else {
                null
            }
            if (currentItem != null) {
                // A candidate must overlap [top, bottom] and not be the current slot; the drag
                // direction relative to the current slot then picks the first one fully passed.
                // Example: an item at 200 of size 100 dragged 150 gives top 350 and bottom 450, so
                // delta is 150; the item at 300 of size 100 overlaps and ends at 400 < 450, so it
                // becomes the target.
                val targetItem = listState.layoutInfo.visibleItemsInfo
                    .filter { item -> !state.isFixedItem.invoke(item.index) }
                    .filter { item ->
                        !(item.size + item.offset < top) && !(item.offset > bottom) && currentItem.index != item.index
                    }
                    .firstOrNull { item ->
                        val delta = top - currentItem.offset
                        when {
                            delta == 0.0f -> false
                            delta > 0.0f -> bottom > item.size + item.offset
                            else -> top < item.offset
                        }
                    }
                if (targetItem != null) {
                    val movingIndex = currentIndexState.value as Int?
                    if (movingIndex != null) {
                        state.onMove.invoke(movingIndex, targetItem.index)
                    }
                    // Storing the target index makes the next call look up currentItem and measure
                    // delta from the new slot.
                    currentIndexState.value = targetItem.index
                }
            }
        }
        val runningJob = autoScrollJob.value
        // While an earlier scroll job is still active, the call returns here, so that job is
        // neither replaced nor cancelled.
        if (runningJob != null && runningJob.isActive) {
            return
        }
        val visibleListState = state.listState
        val draggedNow = draggingItemState.value as androidx.compose.foundation.lazy.LazyListItemInfo?
        val overscroll = if (draggedNow != null) {
            val startOffset = draggedDistance.floatValue + draggedNow.offset
            val endOffset = draggedDistance.floatValue + (draggedNow.size + draggedNow.offset)
            // Only the edge in the drag direction counts. Example: endOffset 900 against the viewport end 850
            // gives 50.
            val outside = if (draggedDistance.floatValue > 0.0f) {
                (endOffset - visibleListState.layoutInfo.viewportEndOffset).takeIf { it > 0.0f }
            } else if (draggedDistance.floatValue < 0.0f) {
                (startOffset - visibleListState.layoutInfo.viewportStartOffset).takeIf { it < 0.0f }
            } else {
                null
            }
            outside ?: 0.0f
        } else {
            0.0f
        }
        // A zero result, from no dragging item, no drag or no overhang, cancels any job instead of
        // launching one.
        val scrollAmount = overscroll.takeIf { it != 0.0f }
        if (scrollAmount != null) {
            autoScrollJob.value = this.scope.launch(block = DragGestureHandler.OverscrollScroll(state, scrollAmount))
        } else {
            autoScrollJob.value?.cancel(null)
        }
    }
}
