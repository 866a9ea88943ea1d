package app.folder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.ui.ReorderableLazyListState

/**
 * Starts a drag of the reorderable list: the row under the long-pressed point becomes the dragged
 * item (rows the list keeps fixed are never picked up), and [onDragStarted] tells the screen that
 * the order is being edited. [visibleRange] is the span of a row as the list measured it.
 */
public class DragStartHandler(
    public val onDragStarted: () -> Unit,
    public val reorderState: ReorderableLazyListState,
    public val visibleRange: MutableState<IntRange>,
) : (Offset) -> Unit {
    public override fun invoke(offset: Offset) {
        val state = reorderState
        val item = state.listState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }
            ?: return
        if (state.isFixedItem(item.index)) return
        state.currentIndexOfDraggedItem.value = item.index
        state.draggingItem.value = item
        onDragStarted()
    }
}
