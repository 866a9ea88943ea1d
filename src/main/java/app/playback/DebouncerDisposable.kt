/*
 * Cancels the debouncer's pending send when the Compose effect that returned this result is
 * disposed.
 */
package app.playback

import androidx.compose.runtime.DisposableEffectResult
import app.flow2.DebouncedSender

class DebouncerDisposable(private val debouncer: DebouncedSender<*>) : DisposableEffectResult {
    override fun dispose() {
        debouncer.cancelPending()
    }
}
