/*
 * Pause-or-dispose result returned by ResumeEffectLambda.
 */
package app.compose.state

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.compose.runtime.MutableState

internal class ResumeEffectHandle(
    owner: LifecycleResumePauseEffectScope,
    private val visibleState: MutableState<Boolean>,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Clearing the resumed flag on pause or disposal makes trackDisplay drop its size and
     * positioning callbacks, so no checks run.
     */
    override fun runPauseOrOnDisposeEffect() {
        visibleState.value = false
    }
}
