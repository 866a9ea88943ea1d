/*
 * A pointer handler that tells a tap from a long press for each gesture. A release within the
 * long-press timeout calls onTap. Holding past the timeout calls onLongPress, then onRelease once
 * the pointer lifts or the gesture is cancelled.
 */
package app.camera.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** 탭 제스처 핸들러 (롱프레스 지원) */
private class TapGestureHandler(
    private val enabled: Boolean,
    private val onTap: () -> Unit,
    private val onLongPress: () -> Unit,
    private val onRelease: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // When disabled, the handler returns at once and no gesture is watched.
        if (!enabled) return
        awaitEachGesture {
            // Downs already consumed by children still start a gesture.
            awaitFirstDown(requireUnconsumed = false)

            // 롱프레스 타임아웃 안에 손가락을 떼면 탭으로 처리
            var finished = false
            // finished is set whenever the wait returns within the timeout, including a
            // cancellation that yields null.
            val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                waitForUpOrCancellation().also { finished = true }
            }
            if (up != null) {
                onTap()
            } else if (!finished) {
                onLongPress()
                waitForUpOrCancellation()
                onRelease()
            }
        }
    }
}
