package app.compose.state

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class ResumeEffectLambda(
    private val captured: Any,
    private val kind: Int,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    /**
     * kind 0 is the lifecycle resume callback that sets the captured flag (the only kind this app
     * creates; the other kind was the serialization library's tree-encoder callback).
     */
    override fun invoke(p1: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val enabledState = captured as MutableState<Boolean>
            // Marks the element as resumed; the returned handle resets this flag to false when
            // disposed.
            enabledState.value = true
            ResumeEffectHandle(p1, enabledState)
        }
        else -> throw IllegalArgumentException("unknown callback kind $kind")
    }
}
