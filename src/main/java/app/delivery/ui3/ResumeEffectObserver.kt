/*
 * Resume-effect body that sets the shared flag to true on each resume. It returns a DismissAction
 * built from the scope and the same state, which the lifecycle runs on pause or dispose.
 */
package app.delivery.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffectScope

internal class ResumeEffectObserver(private val state: MutableState<Boolean>) {
    operator fun LifecycleResumeEffectScope.invoke(): LifecyclePauseOrDisposeEffectResult {
        state.value = true
        return DismissAction(this, state)
    }
}
