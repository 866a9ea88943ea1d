package drawing

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import geometry.Region
import gestures.GestureLoop
import gestures.PointerInputHelper

class DragGestureHandler(
    val state: ShimmerState,
    val startOffset: Region,
    val endOffset: Region
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Runs the loop with a PinchZoomFunction bound to this state and both offsets; the second
        // argument is null.
        PointerInputHelper.runGestureLoop(this, GestureLoop(PinchZoomFunction(state, startOffset, endOffset), null))
    }
}
