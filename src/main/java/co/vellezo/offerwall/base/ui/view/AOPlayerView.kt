/*
 * Plays one video URL at a time inside a box sized by its aspect ratio. setUpVideo releases any
 * earlier player and builds a new MediaPlayer. A PlayerSurfaceListener is then handed the texture;
 * the prepared callback applies the sound choice, reports the duration and calls startPlayback.
 * startPlayback starts only when prepared and surfaceReady are both true. Played time is counted
 * from each start until a pause, completion, error or release. Audio focus is requested on each
 * start and abandoned when the view leaves the window.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import co.vellezo.offerwall.base.ui.AudioAttributesFactory
import co.vellezo.offerwall.base.ui.AudioFocusRequestFactory
import co.vellezo.offerwall.base.ui.PlayerSurfaceListener
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.enums.AOVideoOrientation

/**
 * Video player of the video detail screens: a MediaPlayer drawing on a TextureView, with the
 * thumbnail shown over it until the first frame plays (and again when the surface fails).
 */
internal class AOPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Callbacks of the player's state, set by the screen that shows it. */
    interface PlayerListener {
        fun onPrepared(durationMs: Int)
        fun onCompleted()
        fun onError(what: Int, extra: Int)
    }

    private val textureView = TextureView(context)

    val thumbnailView = AppCompatImageView(context).apply { scaleType = android.widget.ImageView.ScaleType.CENTER_CROP }

    var surface: Surface? = null
    /**
     * These flags are public and mutable. startPlayback refuses to start unless prepared and
     * surfaceReady are both true.
     */
    var surfaceReady: Boolean = false
    var prepared: Boolean = false
    /**
     * pendingPrepare is true from a successful setDataSource until the prepared callback or a
     * release.
     */
    var pendingPrepare: Boolean = false
    var mediaPlayer: MediaPlayer? = null
        private set

    var videoUrl: String? = null
        private set

    var isSoundOn: Boolean = true
        private set

    private var playerListener: PlayerListener? = null
    private var aspectRatio: Float = 0f
    /**
     * playStartedAt is the elapsedRealtime of the current start, or 0 while nothing is playing.
     * playedMs sums the finished stretches and is never reset, so it carries over across
     * setUpVideo calls.
     */
    private var playStartedAt: Long = 0L
    private var playedMs: Long = 0L

    /** Time played so far, including the stretch now playing. */
    val totalPlayedTimeMs: Long
        get() = playedMs + if (playStartedAt > 0L) SystemClock.elapsedRealtime() - playStartedAt else 0L

    /** Playback pauses on a lasting loss of audio focus and ducks to mute on a transient one. */
    val audioFocusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_LOSS -> pausePlayback()
            // Transient losses only mute and leave isSoundOn as it is, so a later gain restores
            // sound only if the user had it on.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> muteSound()
            AudioManager.AUDIOFOCUS_GAIN -> if (isSoundOn) unmuteSound()
        }
    }

    /**
     * The request is built lazily by AudioFocusRequestFactory and may be null; in that case focus
     * is neither requested nor abandoned.
     */
    private val audioFocusRequest by lazy(AudioFocusRequestFactory(this))

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(thumbnailView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setPlayerListener(listener: PlayerListener?) {
        playerListener = listener
    }

    /**
     * ratio is "width:height" (e.g. "16:9"); a missing or malformed ratio falls back to 16:9 for
     * landscape and 9:16 for portrait videos.
     */
    fun setAspectRatio(orientation: AOVideoOrientation, ratio: String) {
        // "16:9" gives [16, 9] and a ratio of about 1.78. "16:x" gives only [16], and "4:3:2"
        // gives three parts; both fall back to the default for the orientation.
        val parts = ratio.split(":").mapNotNull { it.trim().toFloatOrNull() }
        aspectRatio = if (parts.size == 2 && parts[0] > 0f && parts[1] > 0f) {
            parts[0] / parts[1]
        } else if (orientation == AOVideoOrientation.LANDSCAPE) {
            16f / 9f
        } else {
            9f / 16f
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Applies only once a ratio is set and the width is constrained. Width 1080 at 16:9 gives
        // a height of 607 (607.5, truncated). Before setAspectRatio the view measures normally.
        if (aspectRatio > 0f && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width / aspectRatio).toInt()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setUpThumbnail(url: String) {
        thumbnailView.visibility = View.VISIBLE
        AOImageLoader.downloadFileAsync(url, thumbnailView)
    }

    /** Creates the player for url; it prepares once the surface is available. */
    fun setUpVideo(url: String) {
        releasePlayer()
        videoUrl = url
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(audioAttributesOf(this))
        player.setOnPreparedListener { mp ->
            prepared = true
            pendingPrepare = false
            // Applies the remembered sound choice to this player before playback starts.
            if (isSoundOn) unmuteSound() else muteSound()
            playerListener?.onPrepared(mp.duration)
            startPlayback()
        }
        player.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) thumbnailView.visibility = View.GONE
            false
        }
        player.setOnCompletionListener {
            stopCounting()
            playerListener?.onCompleted()
        }
        player.setOnErrorListener { _, what, extra ->
            AOLogger.e("AOPlayerView error what=$what extra=$extra")
            thumbnailView.visibility = View.VISIBLE
            stopCounting()
            playerListener?.onError(what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        try {
            player.setDataSource(url)
            pendingPrepare = true
        } catch (e: Exception) {
            AOLogger.e("AOPlayerView setDataSource failed: ${e.message}")
            thumbnailView.visibility = View.VISIBLE
            // On a bad source no surface listener is attached, so this player never prepares; only
            // another setUpVideo recovers.
            return
        }
        textureView.surfaceTextureListener = PlayerSurfaceListener(this, player)
        // The surface may already be there (the view was laid out before the video was set).
        textureView.surfaceTexture?.let { texture ->
            textureView.surfaceTextureListener?.onSurfaceTextureAvailable(texture, textureView.width, textureView.height)
        }
    }

    fun startPlayback() {
        val player = mediaPlayer ?: return
        // Does nothing before preparation, before the surface is ready, or while already playing.
        // The prepared callback calls this method again once preparation completes.
        if (!prepared || !surfaceReady || player.isPlaying) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioFocusRequest?.let { audioManager?.requestAudioFocus(it) }
        player.start()
        playStartedAt = SystemClock.elapsedRealtime()
    }

    fun pausePlayback() {
        val player = mediaPlayer ?: return
        // The pause call is guarded, but stopCounting always runs, so the current stretch is
        // closed either way.
        if (prepared && player.isPlaying) player.pause()
        stopCounting()
    }

    fun muteSound() {
        mediaPlayer?.setVolume(0f, 0f)
    }

    fun unmuteSound() {
        mediaPlayer?.setVolume(1f, 1f)
    }

    /** Turns the sound on or off and remembers the choice for the next resume. */
    fun setSoundOn(on: Boolean) {
        isSoundOn = on
        if (on) unmuteSound() else muteSound()
    }

    private fun stopCounting() {
        if (playStartedAt > 0L) {
            // For example, a start at 5,000 ms and a stop at 8,000 ms add 3,000 ms to playedMs.
            playedMs += SystemClock.elapsedRealtime() - playStartedAt
            playStartedAt = 0L
        }
    }

    private fun releasePlayer() {
        stopCounting()
        // After release the old player cannot be reused; mediaPlayer is cleared so later calls
        // return early.
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        pendingPrepare = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        // After detaching, playback needs another setUpVideo, because the player is released here.
        releasePlayer()
    }

    companion object {
        fun audioAttributesOf(view: AOPlayerView) = AudioAttributesFactory()
    }
}
