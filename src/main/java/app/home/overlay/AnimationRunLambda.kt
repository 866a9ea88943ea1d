/*
 * Runs the slot group's entry animation. It resets alpha and vertical offset, starts the fade in a
 * separate coroutine of the given scope, and then suspends on the slide.
 */
package app.home.overlay

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimationRunLambda(
    private val animations: SlotGroupState
) {

    suspend operator fun invoke(scope: CoroutineScope): AnimationResult<Float, AnimationVector1D> {
        animations.wholeAlpha.snapTo(0f)
        animations.wholeOffsetY.snapTo(6f)
        scope.launch {
            FadeInLambda(
                animations
            ).invoke()
        }
        // Returns only the 500 ms slide's result, and the launched fade is not awaited.
        return animations.wholeOffsetY.animateTo(
            0f,
            tween(500, easing = primaryEasing)
        )
    }
}
