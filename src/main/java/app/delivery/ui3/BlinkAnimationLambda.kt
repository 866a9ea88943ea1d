/*
 * Suspend lambda that moves one Float animatable through a delayed entrance, a hold and an exit,
 * and returns at once when animation is turned off.
 */
package app.delivery.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BlinkAnimationLambda(
    val index: Int,
    val animatable: Animatable<Float, AnimationVector1D>,
    val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!animate) return
        // Start is staggered by index; animate to 0, hold, then animate to -1.
        delay((index * 300L) + 200L)
        animatable.animateTo(0.0f, tween(durationMillis = 450, easing = easeOut))
        delay(3350L)
        animatable.animateTo(-1.0f, tween(durationMillis = 400, easing = easeIn))
    }
}
