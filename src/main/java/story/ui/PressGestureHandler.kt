/*
 * Pointer-input handler that maps tap gestures onto callbacks for long press, release after any
 * press, and an optional tap.
 */
package story.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PressGestureHandler(
    val onPress: (() -> Unit)?,
    val onLongPress: () -> Unit,
    val onRelease: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each press waits until the pointer lifts or is cancelled, then calls onRelease. A null
        // onPress supplies no onTap handler.
        detectTapGestures(
            onLongPress = { onLongPress() },
            onPress = {
                tryAwaitRelease()
                onRelease()
            },
            onTap = onPress?.let { action -> { _: Offset -> action() } },
        )
    }
}
