package app.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

/**
 * Drag-to-reorder state of a lazy column: which item is dragged, how far the finger has moved
 * since the drag began, and the auto-scroll job running meanwhile. Items for which [filter] is
 * true stay where they are; [onMove] is called with (from, to) each time the dragged item passes
 * another one.
 */
class ReorderableLazyListState(
    state: LazyListState,
    filter: (Int) -> Boolean,
    val onMove: (Int, Int) -> Unit,
) {
    val listState: LazyListState = state

    /** True for the indices that never take part in dragging. */
    val isFixedItem: (Int) -> Boolean = filter

    /** Vertical distance dragged since the drag began. */
    val draggedDistance: MutableFloatState = mutableFloatStateOf(0f)

    /** Index the dragged item has now, or null when nothing is dragged. */
    val currentIndexOfDraggedItem: MutableState<Int?> = mutableStateOf(null)

    /** Layout of the dragged item when the drag began. */
    val draggingItem: MutableState<LazyListItemInfo?> = mutableStateOf(null)

    /** The auto-scroll started while dragging past the list's edge. */
    val overscrollJob: MutableState<Job?> = mutableStateOf(null)

    fun isItemSelected(index: Int): Boolean = currentIndexOfDraggedItem.value == index

    /**
     * How far the dragged item is drawn from the slot it occupies now: where the drag began plus
     * the distance dragged, less the current slot's offset. Null when nothing is dragged or the
     * item is out of view.
     */
    fun calculateDragOffset(): Float? {
        val startItem = draggingItem.value ?: return null
        val index = currentIndexOfDraggedItem.value ?: return null
        val current = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return null
        return startItem.offset + draggedDistance.floatValue - current.offset
    }

    /** Ends the drag, whether it finished or was cancelled, and stops any auto-scroll. */
    fun onDragInterrupted() {
        draggedDistance.floatValue = 0f
        currentIndexOfDraggedItem.value = null
        draggingItem.value = null
        overscrollJob.value?.cancel()
    }
}
