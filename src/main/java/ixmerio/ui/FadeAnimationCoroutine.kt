/*
 * Runs one fade pulse on a child's alpha: it snaps alpha to 0, fades in over 300 ms, holds for 200
 * ms, then fades out over 300 ms. The whole run takes about 800 ms and ends at alpha 0.
 */
package ixmerio.ui

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FadeAnimationCoroutine(
    private val state: ReplayChildState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // At position 0 nothing animates and alpha keeps whatever value it had.
        if (state.positionState.getLongValue() == 0L) return
        // Snapping first makes every pulse start from fully transparent, even if an earlier pulse
        // was cut off mid-fade.
        state.alphaAnimatable.snapTo(0f)
        state.alphaAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 300,
                easing = androidx.compose.animation.core.LinearEasing
            )
        )
        delay(200L)
        state.alphaAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = androidx.compose.animation.core.LinearEasing
            )
        )
    }
}
