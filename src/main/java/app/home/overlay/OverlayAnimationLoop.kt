/*
 * Sweeps a caller-owned Animatable linearly to 360 on each repeat; run suspends until every turn
 * and pause has finished.
 */
package app.home.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import kotlinx.coroutines.delay

// Turns the overlay a full circle once per repeat, snapping back and pausing between turns.
internal class OverlayAnimationLoop(
    private val animation: HomeTab.OverlayAnimation,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val durationMillis: Int,
    private val delayMillis: Int,
) {
    suspend fun run() {
        // The count is truncated to Int, so zero or less runs nothing, and 3 gives three turns,
        // each followed by a pause.
        repeat(animation.repeatCount.toInt()) {
            animatable.animateTo(
                targetValue = 360f,
                animationSpec = tween(
                    durationMillis = durationMillis,
                    easing = LinearEasing,
                ),
            )
            // Resets to 0 so the next turn covers a full 360; only the first turn starts from the
            // current value.
            animatable.snapTo(0f)
            delay(delayMillis.toLong())
        }
    }
}
