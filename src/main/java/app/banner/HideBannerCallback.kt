/*
 * Sets the shared visibility state to false whenever the pause-or-dispose effect fires, on
 * lifecycle pause or on leaving composition.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

class HideBannerCallback(
    owner: LifecycleOwner,
    private val visibleState: MutableState<Boolean>,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        visibleState.value = false
    }
}
