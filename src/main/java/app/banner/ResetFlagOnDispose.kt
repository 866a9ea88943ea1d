/*
 * Pause-or-dispose handler that sets the shared flag to false whenever the lifecycle pauses or the
 * effect leaves composition.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ResetFlagOnDispose(
    scope: LifecycleResumePauseEffectScope,
    private val flagState: MutableState<Boolean>,
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        flagState.value = false
    }
}
