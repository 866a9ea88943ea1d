/*
 * Disposal result for the DisposableEffect in trackDisplay.
 */
package app.compose.state

import app.flow2.DebouncedSender
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class DisposeHandle(
    private val controller: DebouncedSender<Long>,
    private val visibleState: MutableState<Boolean>,
) : DisposableEffectResult {
    /**
     * Clears the scheduled flag first, so a later check can schedule again, then cancels the
     * pending send.
     */
    override fun dispose() {
        visibleState.value = false
        controller.cancelPending()
    }
}
