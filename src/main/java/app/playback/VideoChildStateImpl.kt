/*
 * Holds one video item's playback state and drives the app-wide PlayerManager player on its
 * behalf. setMetadata builds and stores a media source. play loads that source into the shared
 * player and seeks to any saved position. pause saves the position and stops the player when this
 * item is current. setReady toggles the snapshot state that awaitPrepared watches to attach or
 * detach the player on the weakly held PlayerView, and play and loop counters cap further play
 * calls.
 */
package app.playback

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.garlatec.android.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest

class VideoChildStateImpl(
    override val parent: VideoChildParent,
    private val maxPlayCount: Long,
    private val maxLoopCount: Long,
    var muted: Boolean,
    private val resizeMode: Int,
    private val useCache: Boolean,
    private val useTexture: Boolean,
    private val listener: PlaybackController.OnCompleteListener2?
) : PlaybackController {
    /**
     * Held weakly so this state does not keep a view alive; createPlayerView reuses the view only
     * while it still exists.
     */
    private var playerView: WeakReference<PlayerView>? = null
    @JvmField
    internal val playerAttached = mutableStateOf(false)
    private var currentUri: String? = null

    private val durationMs = mutableLongStateOf(0L)
    private val playCount = mutableLongStateOf(0L)
    private var startTimeMillis = System.currentTimeMillis()
    /**
     * Milliseconds spent ready, grown each time setReady(false) closes a span that began at
     * startTimeMillis.
     */
    private var playedTime: Long = 0L
    private val loopCount = mutableLongStateOf(0L)
    private val playing = mutableStateOf(false)

    private val visible = mutableStateOf(false)

    /**
     * Last flag given to setReady; lets setReady ignore repeated calls with the same value.
     */
    private var active = false
    private var paused = false
    private var bounds: Rect? = null
    /**
     * Position in ms that play restores; release zeroes it, and so does each completed loop.
     */
    private var savedPosition = 0L
    private var mediaSource: MediaSource? = null

    fun updatePlayer(toPlay: Boolean) {
        // Passing null detaches the shared player from the view; nothing happens once the view has
        // been collected.
        playerView?.get()?.setPlayer(if (toPlay) PlayerManager.player else null)
    }

    override val mediaItem: Rect?
        get() = bounds

    override val currentPosition: Long
        get() = PlayerManager.player.currentPosition

    override val duration: Long
        get() = durationMs.longValue

    override val progress: Long
        get() = playCount.longValue

    override val isMuted: Boolean
        get() = muted

    override val isPlaying: Boolean
        get() = visible.value

    override fun isPrepared(): Boolean = playing.value

    override fun isDisposed(): Boolean = paused

    override fun setErrorState(show: Boolean) {
        visible.value = show
    }

    override fun createPlayerView(context: Context): PlayerView {
        // A view can have only one parent, so a reused view is removed from its old container
        // before it is returned.
        playerView?.get()?.let { view ->
            (view.parent as? ViewGroup)?.let { it.removeView(view) }
            return view
        }

        // The texture layout is inflated with no root and cast; otherwise a plain PlayerView is
        // built in code.
        val inflated = if (useTexture) {
            LayoutInflater.from(context).inflate(R.layout.view_video_player_texture, null)
                    as PlayerView
        } else {
            PlayerView(context)
        }

        inflated.apply {
            useController = false
            this.resizeMode = this@VideoChildStateImpl.resizeMode
            setShutterBackgroundColor(Color.TRANSPARENT)
        }

        playerView = WeakReference(inflated)
        // Attaches the player at once if this item is already marked active.
        updatePlayer(playerAttached.value)

        return inflated
    }

    override fun setActive(active: Boolean) {
        playerAttached.value = active
    }

    /**
     * Drops the ready and active state and forgets the bounds, but keeps the counters and the
     * saved position.
     */
    override fun clear() {
        setReady(false)
        setActive(false)
        bounds = null
    }

    /**
     * Resets the counters and the saved position, then calls resume, which clears paused and
     * notifies the parent.
     */
    override fun release() {
        setReady(false)

        startTimeMillis = 0L

        playCount.longValue = 0L
        savedPosition = 0L
        loopCount.longValue = 0L

        resume()
    }

    /**
     * onForgotten and onAbandoned run the same teardown: notify the parent, clear, then leave the
     * playlist.
     */
    override fun onForgotten() {
        parent.onChildReleased(this)
        clear()
        PlayerManager.removeFromPlaylist(this)
    }

    override fun onAbandoned() {
        parent.onChildReleased(this)
        clear()
        PlayerManager.removeFromPlaylist(this)
    }

    override fun onRemembered() {
        parent.onChildDetached(this)
    }

    override fun setDuration(v: Long) {
        durationMs.longValue = v
    }

    override fun pause() {
        // The position is read before the player stops, and only when the shared player holds this
        // item.
        if (PlayerManager.currentItem == this) savedPosition = PlayerManager.player.currentPosition
        paused = true

        setReady(false)
        setActive(false)

        if (PlayerManager.currentItem == this) {
            PlayerManager.playbackJob?.cancel()
            PlayerManager.playbackJob = null
            PlayerManager.player.stop()
        }
    }

    override fun resume() {
        paused = false
        parent.onResumeRequested()
    }

    override fun updatePosition(displayPosition: Long) {
        // Each completion counts one loop and makes the next play start from zero.
        loopCount.longValue += 1
        savedPosition = 0L

        listener?.onComplete(displayPosition)
    }

    // Collects snapshot changes until cancelled; completing normally is an error.
    override suspend fun awaitPrepared(): Nothing {
        snapshotFlow { playing.value }
            .collectLatest { updatePlayer(it) }
        throw IllegalStateException("snapshot complete")
    }

    override fun seekTo(positionMs: Long) {
        savedPosition = positionMs
        PlayerManager.player.seekTo(positionMs)
    }

    override fun setMetadata(videoUrl: String, start: Int?, end: Int?) {
        setErrorState(false) // Reset any previous error state

        val uri = Uri.parse(videoUrl)
        val type = Util.inferContentType(uri)

        // HLS is chosen either by the inferred content type or by ".m3u8" in the URL; useCache
        // picks between the two factories for each format.
        val mediaSource = (if (type == C.CONTENT_TYPE_HLS || videoUrl.contains(".m3u8")) {
            (
                if (useCache) {
                    PlayerManager.hlsCacheSourceFactory.value
                } else {
                    PlayerManager.hlsSourceFactory.value
                }
            ).createMediaSource(
                MediaItem.Builder()
                    .setCustomCacheKey(videoUrl)
                    .setUri(uri)
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
            )
        } else {
            (
                if (useCache) {
                    PlayerManager.progressiveCacheSourceFactory.value
                } else {
                    PlayerManager.progressiveSourceFactory.value
                }
            ).createMediaSource(
                MediaItem.Builder()
                    .setCustomCacheKey(videoUrl)
                    .setUri(uri)
                    .setMimeType(MimeTypes.APPLICATION_MP4)
                    .build()
            )
        }).apply {
            // Events from every source built here go to PlayerManager's listener on the main
            // thread.
            addEventListener(Handler(Looper.getMainLooper()), PlayerManager.mediaSourceListener)
        }.let {
            // start and end are seconds converted to microseconds, so start 5 becomes 5_000_000. A
            // missing end becomes Long.MIN_VALUE, media3's end-of-source marker. Clipping happens
            // only when at least one bound is given.
            val micro = 1_000_000L
            val from = start?.toLong()?.times(micro) ?: 0L
            val to = end?.toLong()?.times(micro) ?: Long.MIN_VALUE

            if (start != null || end != null) {
                ClippingMediaSource(it, from, to)
            } else {
                it
            }
        }

        this@VideoChildStateImpl.mediaSource = mediaSource

        // The new source is stored first; release runs only when a different URL replaces an
        // earlier one, and it resets the counters but keeps the new source.
        updatePlayer(playerAttached.value)

        if (currentUri != null && currentUri != videoUrl) {
            release()
        }

        currentUri = videoUrl
    }

    override fun play() {
        // play proceeds while playCount is at most maxPlayCount and loopCount is below
        // maxLoopCount; with maxLoopCount 2, two completions stop any further plays.
        if (playCount.longValue > maxPlayCount) {
            return
        }

        if (loopCount.longValue >= maxLoopCount) {
            return
        }

        // Without metadata nothing plays; the saved position is applied after prepare, on the
        // newly set source.
        mediaSource?.let {
            PlayerManager.player.apply {
                this.setMediaSource(it)
                prepare()

                if (savedPosition > 0L) {
                    this@VideoChildStateImpl.seekTo(savedPosition)
                }

                play()
            }
        }
    }

    override fun attachPlayerView(rect: Rect, isInView: Boolean) {
        bounds = rect
        // Inside the view the parent is asked to pause; otherwise it is asked to resume.
        with(parent) {
            if (isInView) onPauseRequested() else onResumeRequested()
        }
    }

    override fun setReady(ready: Boolean) {
        // Duplicate calls return early, so the counters and timing change only on real
        // transitions.
        if (active == ready) return

        active = ready
        playing.value = ready

        if (ready) {
            startTimeMillis = System.currentTimeMillis()
            // Each transition to ready counts one play and starts a new timing span.
            playCount.longValue += 1
        } else {
            // playing was just set to false, so isPrepared() is false here and accumulated equals
            // playedTime; with start 1000, now 4000 and playedTime 500, the result is 3500.
            val accumulated = if (isPrepared())
                System.currentTimeMillis() + playedTime - startTimeMillis else playedTime
            playedTime = System.currentTimeMillis() - startTimeMillis + accumulated
        }
    }
}
