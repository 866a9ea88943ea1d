/*
 * Pointer input handler that listens for drag gestures and resizes the crop rectangle on each move
 * through ScrollDragHandler, passing its limits on unchanged.
 */
package app.callbacks

import app.album.RectState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import drawing.ShimmerState

class ScrollGestureHandler(
    private val cropRect: RectState,
    private val scrollAnimator: ShimmerState,
    private val minStep: Float,
    private val screenWidth: Int,
    private val padding: Float,
    private val screenHeight: Int
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Only onDrag is given, so drag start, end and cancel use the empty defaults of
        // detectDragGestures and do nothing extra.
        detectDragGestures(
            onDrag = ScrollDragHandler(
                cropRect = cropRect,
                scrollAnimator = scrollAnimator,
                minStep = minStep,
                screenWidth = screenWidth,
                padding = padding,
                screenHeight = screenHeight
            )
        )
    }

}
