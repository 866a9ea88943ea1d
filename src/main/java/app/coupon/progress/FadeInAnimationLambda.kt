/*
 * Animates the controller's dimAlpha to 0 when the progress bar is hidden, otherwise to 1, over
 * 300 ms with CouponProgressEasing.
 */
package app.coupon.progress

import androidx.compose.animation.core.tween
import app.coupon.progress2.CouponProgressState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fadeInAnimation(guideController: CouponProgressController, state: CouponProgressState.Shown) {
    guideController.dimAlpha.animateTo(
        if (state.isProgressBarHidden) 0f else 1f,
        tween(durationMillis = 300, easing = CouponProgressEasing),
    )
}
