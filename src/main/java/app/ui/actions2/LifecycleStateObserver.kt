/*
 * Lifecycle callback that keeps the rotator's enabled flag in step with the screen being resumed
 * or paused.
 */
package app.ui.actions2

import androidx.lifecycle.Lifecycle
import app.coupon.state2.FlipDescriptionRotator

class LifecycleStateObserver(val viewModel: FlipDescriptionRotator) : (Lifecycle.Event) -> Unit {
    // Turns the flag on while resumed and off once paused.
    override fun invoke(event: Lifecycle.Event) {
        // Any other event, ON_STOP or ON_DESTROY included, leaves the flag at its last value.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val flag = viewModel.enabledFlag
                flag.value = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                val flag = viewModel.enabledFlag
                flag.value = false
            }

            else -> {}
        }
    }
}
