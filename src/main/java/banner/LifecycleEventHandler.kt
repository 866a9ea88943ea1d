/*
 * Mirrors lifecycle changes onto the rolling banner controller: resume sets both visibility and
 * focus to true, and pause sets both to false.
 */
package banner

import androidx.lifecycle.Lifecycle
import app.coupon.state2.RollingBannerController

class LifecycleEventHandler(private val state: RollingBannerController) :
    (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        // Any other event, such as start, stop or destroy, leaves both flags unchanged.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                this.state.visibilityState.value = true
                this.state.focusState.value = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                this.state.visibilityState.value = false
                this.state.focusState.value = false
            }

            else -> Unit
        }
    }
}
