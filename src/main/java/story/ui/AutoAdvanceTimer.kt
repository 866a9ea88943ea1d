/*
 * A suspending loop, paced by frame clock timestamps, that writes into a progress state owned by
 * the caller.
 */
package story.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/** Advances the story progress frame by frame and calls onEnd once it reaches 1. */
class AutoAdvanceTimer(
    private val autoPlay: Boolean,
    private val isPaused: Boolean,
    private val speed: Float,
    private val onEnd: () -> Unit,
    private val pausedState: MutableState<Boolean>,
    private val progress: MutableFloatState,
) {
    suspend operator fun invoke() {
        // The negated comparison also turns away a NaN speed.
        if (!autoPlay || isPaused || pausedState.value || !(speed > 0f)) return
        var last = withFrameNanos { it }
        while (progress.value < 1f) {
            val now = withFrameNanos { it }
            val deltaMs = (now - last) / 1_000_000f
            // Speed is milliseconds per full run: with speed 5000, a 16 ms frame adds 0.0032.
            progress.value = (progress.value + deltaMs / speed).coerceAtMost(1f)
            last = now
        }
        onEnd()
    }
}
