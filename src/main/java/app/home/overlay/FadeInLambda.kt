/*
 * Fades the slot group's whole alpha to 1 over 500 ms with linear easing, and suspends until that
 * animation ends.
 */
package app.home.overlay

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class FadeInLambda(
    private val animations: SlotGroupState
) {

    suspend operator fun invoke() {
        animations.wholeAlpha.animateTo(
            1f,
            tween(
                500,
                easing = LinearEasing
            )
        )
    }
}
