package app.callbacks

import app.album.RectState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler(
    private val onDragStart: () -> Unit,
    private val cropRect: RectState,
    private val screenWidth: Int,
    private val minSize: Float,
    private val screenHeight: Int
) : PointerInputEventHandler {

    /**
     * Drag start runs the caller's callback, ignoring the start offset. Each drag move shifts the crop rect without resizing it.
     */
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = { onDragStart() },
            onDrag = DragOffsetHandler(
                cropRect = cropRect,
                screenWidth = screenWidth,
                minSize = minSize,
                screenHeight = screenHeight
            )
        )
    }

}
