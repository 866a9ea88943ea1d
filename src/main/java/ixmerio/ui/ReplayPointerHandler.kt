/*
 * Sets up tap detection for a replay child. Single taps always go to a ClickDelegateHandler built
 * from the child state and onTap. Double taps go to a SeekOnTapHandler that receives the position
 * provider, both skip callbacks, the child state and this pointer scope, depending on enabled.
 */
package ixmerio.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ReplayPointerHandler(
    private val enabled: Boolean,
    private val positionProvider: () -> Int,
    private val onSkipForward: (Int) -> Unit,
    private val onSkipBackward: (Int) -> Unit,
    private val childState: ReplayChildState,
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // When onDoubleTap is null, detectTapGestures reports single taps at once instead of
        // waiting out the double-tap timeout.
        detectTapGestures(
            onDoubleTap = if (enabled) null else SeekOnTapHandler(
                positionProvider = positionProvider,
                scope = this,
                onSkipForward = onSkipForward,
                onSkipBackward = onSkipBackward,
                childState = childState
            ),
            onTap = ClickDelegateHandler(
                childState = childState,
                onTap = onTap
            )
        )
    }
}
