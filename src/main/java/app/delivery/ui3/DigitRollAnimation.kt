/*
 * Moves a shared Animatable offset to the target digit, jumping straight there or rolling from
 * zero over 500 ms.
 */
package app.delivery.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal class DigitRollAnimation(
    private val targetDigit: Int,
    private val itemOffset: Animatable<Float, AnimationVector1D>,
    private val animateFromZero: Boolean,
) {
    suspend fun run() {
        if (!animateFromZero) {
            itemOffset.snapTo(targetDigit.toFloat())
            return
        }
        // Snapping to 0 first restarts the roll even if an earlier run left the offset elsewhere.
        itemOffset.snapTo(0F)
        itemOffset.animateTo(targetDigit.toFloat(), tween(500, easing = FastOutSlowInEasing))
    }
}
