/*
 * Adapts Compose pointer input to drag callbacks: invoke hands this scope and a DragDetector to
 * PointerInputHelper.runDetector, passing onValueChange through FloatCallbackAdapter, which drops
 * the TimeoutResult and forwards only the Float, and giving onPress to both action slots.
 */
package app.delivery.ui2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import gestures.DragDetector
import gestures.DragStartDetector
import gestures.PointerInputHelper
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler(
    private val onPress: () -> Unit,
    private val onValueChange: (Float) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        PointerInputHelper.runDetector(
            this,
            DragDetector(
                DragStartDetector,
                FloatCallbackAdapter(onValueChange),
                RunAction(onPress),
                DispatchAction(onPress, 0),
                null
            )
        )
    }
}
