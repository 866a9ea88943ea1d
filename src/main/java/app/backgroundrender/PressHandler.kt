package app.backgroundrender

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import s1.d

/**
 * 누름 제스처 핸들러.
 *
 * 첫 누름 뒤 같은 포인터에 대한 대기 결과가 있으면 콜백을 부른다.
 */
class ButtonPressedHandler(
    private val onRelease: (() -> Unit)?,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown()
            // Callback fires only when d returns non-null for this pointer; a null result skips it
            // for this gesture.
            if (d(down.id, PointerSlopCallback()) != null) {
                onRelease?.invoke()
            }
        }
    }
}
