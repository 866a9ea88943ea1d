/*
 * Runs a timed loop that calls onFrame once per interval from the shared RenderState until active
 * turns false. Active is checked only after each sleep.
 */
package app.camera2

import kotlinx.coroutines.delay

class FrameLoopCoroutine(
    private val state: RenderState,
    private val onFrame: () -> Unit,
) {
    suspend operator fun invoke() {
        while (state.active) {
            // fps must be positive, because 0 throws ArithmeticException; integer division
            // truncates, so 30 fps gives 33 ms.
            val intervalMs = 1000L / state.fps
            delay(intervalMs)
            // A set flag skips exactly one frame callback.
            if (state.pendingFrame) {
                state.pendingFrame = false
            } else {
                onFrame()
            }
        }
    }
}
