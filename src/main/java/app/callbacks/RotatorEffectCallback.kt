package app.callbacks

import androidx.lifecycle.Lifecycle
import app.coupon.state2.FlipDescriptionRotator

/**
 * The flip description cards' lifecycle effect end: leaving the screen while it is still resumed
 * turns the rotator's interactive flag off, so the cards stop turning. Any other state leaves the
 * flag as the last lifecycle event set it.
 */
class RotatorEffectCallback(private val rotator: FlipDescriptionRotator) : (Lifecycle.State) -> Unit {
    override fun invoke(state: Lifecycle.State) {
        if (state == Lifecycle.State.RESUMED) {
            rotator.enabledFlag.value = false
        }
    }
}
