/*
 * Plays a two-part ring animation. The angle animation goes to 270 and the sweep animation goes to
 * 360, each over 1000 ms with the same easing. Both run at the same time, and animate suspends
 * until the sweep finishes.
 */
package app.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StoryRingAnimation(
    private val sweepAnimation: Animatable<Float, AnimationVector1D>,
    private val angleAnimation: Animatable<Float, AnimationVector1D>,
) {

    suspend fun animate(
        scope: CoroutineScope,
    ) {
        // Launched in the given scope, the angle runs alongside the sweep instead of waiting for
        // it.
        scope.launch {
            angleAnimation.animateTo(
                targetValue = 270f,
                animationSpec = tween(1000, easing = androidx.compose.animation.core.FastOutSlowInEasing),
            )
        }

        sweepAnimation.animateTo(
            targetValue = 360f,
            animationSpec = tween(1000, easing = androidx.compose.animation.core.FastOutSlowInEasing),
        )
    }
}
