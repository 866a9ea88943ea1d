/*
 * Defines the per-item contract that PlayerManager drives: it reads mediaItem, isMuted and
 * isDisposed to decide whether an item may play, then pushes player events back through setReady,
 * setActive, setDuration, updatePosition and setErrorState. Extending RememberObserver lets
 * Compose signal when an implementation enters or leaves composition.
 */
package app.playback

import android.content.Context
import androidx.media3.ui.PlayerView
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.geometry.Rect

interface PlaybackController : RememberObserver {
    val parent: VideoChildParent

    val progress: Long

    val duration: Long

    val mediaItem: Rect?

    val currentPosition: Long

    val isPlaying: Boolean

    val isMuted: Boolean

    suspend fun awaitPrepared()

    fun createPlayerView(context: Context): PlayerView

    fun play()

    fun resume()

    fun pause()

    fun seekTo(position: Long)

    fun setDuration(duration: Long)

    fun updatePosition(position: Long)

    fun setReady(active: Boolean)

    fun setErrorState(value: Boolean)

    fun setActive(isActive: Boolean)

    fun isDisposed(): Boolean

    fun isPrepared(): Boolean

    fun setMetadata(
        progress: String,
        width: Int?,
        height: Int?
    )

    fun attachPlayerView(
        region: Rect,
        forceUpdate: Boolean
    )

    fun clear()

    fun release()

    /**
     * A single-method interface, so a lambda taking the progress value can stand in for it.
     */
    fun interface OnCompleteListener2 {
        fun onComplete(progress: Long)
    }
}
