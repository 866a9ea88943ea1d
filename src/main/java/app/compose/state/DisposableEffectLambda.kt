package app.compose.state

import app.flow2.DebouncedSender
import o2.DisposableEffectResult
import o2.DisposableEffectScope
import o2.MutableState

internal class DisposableEffectLambda(
    private val controller: DebouncedSender<Long>,
    private val displayState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * When the effect is disposed, the handle clears the scheduled flag and cancels any pending
     * send for this key.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DisposeHandle(controller, displayState)
}
