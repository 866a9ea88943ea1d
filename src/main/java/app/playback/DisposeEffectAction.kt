/*
 * Each invocation ignores the given DisposableEffectScope and wraps the held debounced sender in a
 * new DebouncerDisposable.
 */
package app.playback

import androidx.compose.runtime.DisposableEffectScope
import app.flow2.DebouncedSender

class DisposeEffectAction(
    private val callbacks: DebouncedSender<*>
) : (DisposableEffectScope) -> DebouncerDisposable {
    override fun invoke(scope: DisposableEffectScope): DebouncerDisposable {
        return DebouncerDisposable(callbacks)
    }
}
