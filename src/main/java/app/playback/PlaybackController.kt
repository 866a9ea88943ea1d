package app.playback

import android.content.Context
import androidx.media3.ui.PlayerView
import g3.CropRegion
import o2.ComposeScreenKt

/**
 * PlayerManager checks mediaItem and isDisposed() before playing and calls setReady, setDuration,
 * updatePosition and setErrorState from player events.
 */
interface PlaybackController : ComposeScreenKt {
    val parent: VideoChildParent

    val progress: Long

    val duration: Long

    val mediaItem: CropRegion?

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

    /**
     * PlayerManager calls setReady(false) before deactivating an item.
     */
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
        region: CropRegion,
        forceUpdate: Boolean
    )

    fun clear()

    fun release()

    interface OnCompleteListener2 {
        fun onComplete(progress: Long)
    }
}
