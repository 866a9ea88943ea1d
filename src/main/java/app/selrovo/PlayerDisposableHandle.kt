/*
 * Releases the wrapped ExoPlayer when its Compose DisposableEffect leaves composition or restarts.
 */
package app.selrovo

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDisposableHandle(
    internal val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
