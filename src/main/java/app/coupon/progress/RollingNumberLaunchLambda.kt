/*
 * Drives the controller from a shown state. With no steps, it only updates the guide. Otherwise,
 * it plays the steps and then reports stepsId.
 */
package app.coupon.progress

import androidx.compose.runtime.State
import app.coupon.progress2.CouponProgressState
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.rollingNumberLaunchLambda(
    p: CouponProgressState.Shown,
    q: CouponProgressController,
    r: State<(Long) -> Unit>,
) {
    val guide = p.guide
    val steps = p.steps
    when {
        steps.isEmpty() -> q.updateGuide(guide)
        else -> {
            q.playSequence(steps, guide)
            // This runs only after playSequence returns, and it calls r's current callback with
            // the id.
            p.stepsId.also(r.value)
        }
    }
}
