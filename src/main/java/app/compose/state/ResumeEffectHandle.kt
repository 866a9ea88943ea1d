package app.compose.state

import l7.Callback2
import l7.CallbackOwner
import androidx.compose.runtime.MutableState

internal class ResumeEffectHandle(
    owner: CallbackOwner,
    private val visibleState: MutableState<Boolean>,
) : Callback2 {
    /**
     * The owner is not kept; disposing only marks the element as not resumed.
     */
    override fun dispose() {
        visibleState.value = false
    }
}
