/*
 * Marks a state as visible when the lifecycle resumes, then hands the scope and the same state to
 * a DismissStateCallback.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ResumeEffectHandler(
    private val visibleState: MutableState<Boolean>
) : (LifecycleResumePauseEffectScope) -> DismissStateCallback {

    override fun invoke(disposableEffectScope: LifecycleResumePauseEffectScope): DismissStateCallback {
        // The flag is set before the callback is built, so the flag already reads true when the
        // callback gets it.
        visibleState.value = true
        return DismissStateCallback(
            disposableEffectScope,
            visibleState
        )
    }
}
