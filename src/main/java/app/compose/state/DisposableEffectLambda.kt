/*
 * DisposableEffect body that does nothing on entry and returns a DisposeHandle. Leaving
 * composition, or changing the key, then clears the scheduled flag and cancels the pending send.
 */
package app.compose.state

import app.flow2.DebouncedSender
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DisposableEffectLambda(
    private val controller: DebouncedSender<Long>,
    private val displayState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DisposeHandle(controller, displayState)
}
