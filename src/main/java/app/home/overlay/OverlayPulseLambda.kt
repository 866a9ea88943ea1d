/*
 * Fades out and lifts every character of a non-simultaneous group at once; runOverlayPulseOnce
 * uses it for those styles.
 */
package app.home.overlay

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches two animations for every character at once: its alpha goes to 0 and its vertical
 * offset goes to -6.
 */
class OverlayPulseLambda(
    private val overlayState: SlotGroupState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Each character gets two coroutines, so "ABC" starts six; invoke returns once all are
        // launched, and the caller's coroutineScope waits for them to finish.
        for (m in overlayState.chars) {

            coroutineScope.launch {
                val alpha = m.alpha
                alpha.animateTo(
                    0.0f,
                    tween(durationMillis = 500, easing = androidx.compose.animation.core.LinearEasing)
                )
            }
            coroutineScope.launch {
                val offsetY = m.offsetY
                offsetY.animateTo(
                    -6.0f,
                    tween(durationMillis = 500, easing = secondaryEasing)
                )
            }
        }
    }
}
