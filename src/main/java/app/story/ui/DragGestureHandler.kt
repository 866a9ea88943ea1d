/*
 * Listens for a drag only after the container has a measured size, and ignores pointer input until
 * then. It builds provider and callback objects from the shared state holders, takes the
 * container's width and height as floats, and passes them all to trackDrag inside a single pointer
 * event scope.
 */
package app.story.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/**
 * 드래그 제스처 핸들러
 *
 * 컨테이너 크기가 아직 측정되지 않았으면 아무것도 처리하지 않는다.
 */
class DragGestureHandler(
    private val containerSize: MutableState<IntSize>,
    private val selectedId: MutableState<Long>,
    private val onDragStartState: MutableState<*>,
    private val onDragMoveState: MutableState<*>,
    private val onDragEndState: MutableState<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The check passes only when both sides are zero. The size is read once per invocation, so
        // a size measured later is used only when the handler is invoked again.
        if (containerSize.value == IntSize.Zero) {
            return
        }
        val currentSelectedId = SelectedIdProvider(selectedId)
        val onDragStart = DragStartCallback(onDragStartState)
        // Width and height are fixed at this point and are not re-read during the drag.
        val width = containerSize.value.width.toFloat()
        val height = containerSize.value.height.toFloat()
        val onDragMove = DragMoveCallback(onDragMoveState)
        val onDragEnd = DragEndCallback(onDragEndState)
        awaitPointerEventScope {
            trackDrag(currentSelectedId, width, height, onDragStart, onDragMove, onDragEnd)
        }
    }
}
