/*
 * Runs one CouponProgressAction as a timed step on a CouponProgressController by launching
 * coroutines in the receiver scope. The action's coroutine and the optional pending Fill's
 * coroutine run side by side, not one after the other, so a segment can fill while a number roll
 * or title swap waits.
 */
package app.coupon.progress

import androidx.compose.animation.core.tween
import app.coupon.progress2.CouponProgressAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun CoroutineScope.animateSequence(
    animator: CouponProgressController,
    state: CouponProgressAction.Fill?,
    action: CouponProgressAction
) {
    this.launch {
        // RollNumber and ReplaceTitle leave the animator alone and only hold their coroutine for
        // 500 or 300 ms.
        when (action) {
            is CouponProgressAction.Fill -> animator.animateSegment(action)
            is CouponProgressAction.RollNumber -> delay(500)
            is CouponProgressAction.ReplaceTitle -> delay(300)
            CouponProgressAction.SlideUp -> {
                animator.alpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 400,
                        easing = CouponProgressEasing
                    )
                )
            }
            else -> {}
        }
    }

    if (state != null) {
        this.launch {
            animator.animateSegment(state)
        }
    }
}
