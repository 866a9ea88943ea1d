/*
 * Calls onTap for each detected tap. ActionLambda with kind 0 calls the stored function and
 * ignores the tap position it receives.
 */
package app.backgroundrender

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 탭 제스처 핸들러.
 */
class RenderFrameCallback(
    private val onTap: () -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = ActionLambda(onTap, 0),
        )
    }
}
