/*
 * Wraps a media3 ExoPlayer in a ConstraintLayout by inflating a PlayerView and exposing play,
 * pause, seek, volume, resize, frame capture and audio focus calls on it. All HTTP loads go
 * through one OkHttp client whose event listener reports every response code to
 * ixmeRioExoEventListener and records successful URLs while the player is loading but not playing.
 * When seven recorded URLs are all HLS, playback is restarted. Load errors use a policy that
 * retries without limit, reports the first 4xx through onLiveStreamStalled, and restarts playback
 * after timeouts and related errors. Call initializePlayer first: while no player exists, prepare,
 * playback and listener calls have no effect on playback.
 */
package cloud.ixmerio.sdk.exoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media.AudioAttributesCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import cloud.ixmerio.sdk.common.extension.debounce
import cloud.ixmerio.sdk.exoplayer.utils.addStethoInterceptor
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

@Keep
class IxmeRioExoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives audio focus changes only for the request made by gainAudio; the three gain kinds
     * map to onGain and the three loss kinds map to onLoss.
     */
    @Keep
    interface OnAudioFocusChangeListener {
        fun onGain()
        fun onLoss()
    }
    @Keep
    fun interface IxmeRioExoEventListener {
        /**
         * Called on the main thread for every HTTP response the OkHttp client receives, with the
         * status code, including playlist and segment requests and non-2xx codes.
         */
        fun onResponseCode(code: Int)
    }
    @Keep
    enum class PlayWhenReadyChangeReason {
        PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
        PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS,
        PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY,
        PLAY_WHEN_READY_CHANGE_REASON_REMOTE,
        PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM,
        /**
         * SOMETHING is the fallback for any media3 reason value that the mapping in addListener
         * does not list.
         */
        SOMETHING
    }
    @Keep
    enum class State {
        STATE_IDLE,
        STATE_BUFFERING,
        STATE_READY,
        STATE_ENDED,
        /**
         * SOMETHING covers any media3 playback state other than the four listed, which keeps the
         * mapping exhaustive.
         */
        SOMETHING
    }

    @Keep
    enum class ResizeMode{
        RESIZE_MODE_FIT,
        RESIZE_MODE_FIXED_WIDTH,
        RESIZE_MODE_FIXED_HEIGHT,
        RESIZE_MODE_FILL,
        /**
         * Each value maps one-to-one onto the AspectRatioFrameLayout constant of the same suffix
         * in setResizeMode.
         */
        RESIZE_MODE_ZOOM
    }
    @Keep
    class PlayerException(
        val errorCode: Int,
        message: String?,
        cause: Throwable?
    ): Exception(message, cause)
    @Keep
    abstract class Listener {
        open fun onIsPlayingChanged(isPlaying: Boolean) {}
        open fun onMediaItemTransition(uri: Uri?) {}
        open fun onMetadata(jsonObject: JSONObject?) {}
        open fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: PlayWhenReadyChangeReason) {}
        open fun onPlaybackStateChanged(state: State) {}
        open fun onPlayerError(error: PlayerException) {}
        open fun onRenderedFirstFrame() {}
        open fun onSurfaceSizeChanged(width: Int, height: Int) {}
        open fun onVideoSizeChanged(width: Int, height: Int) {}
    }
    private val view by lazy {
        // Inflating with this as root attaches the layout to this view the first time view is
        // touched, which happens in init through playerView.
        inflate(context, R.layout.ixmerio_player, this)
    }
    private val playerView by lazy {
        // The not-null assertion throws during construction if the inflated layout lacks
        // ixmeRioExoPlayerView.
        view.findViewById<PlayerView>(R.id.ixmeRioExoPlayerView)!!
    }
    /**
     * Set only by initializePlayer and read whenever a data source factory is built, so later
     * prepareVideo calls use the value from the most recent initialization.
     */
    private var isCached: Boolean = false
    @SuppressLint("WrongConstant")
    private val httpDataSourceFactory: HttpDataSource.Factory
    /**
     * Null before initializePlayer and after releasePlayer. Most public calls go through player?
     * and silently do nothing while it is null.
     */
    private var player: ExoPlayer? = null
    /**
     * The wrapper installed by addListener. It is kept so that the next addListener or
     * clearListener can detach it from the player.
     */
    private var currentListener: Player.Listener? = null
    private var audioFocusChangeChangeListener: OnAudioFocusChangeListener? = null
    private val eventHandler: Handler



    /**
     * Maps the time a response was seen to its URL. Keys are milliseconds, so two responses in the
     * same millisecond keep only the later URL.
     */
    private val responseUrlCache = object  : LinkedHashMap<Long ,String>(){
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long ,String>?): Boolean {
            // Evicts the oldest insertion once the map grows past seven, so it never holds more
            // than CONST_MAX_RESPONSE_URL_CACHE_SIZE entries after a put.
            return size > CONST_MAX_RESPONSE_URL_CACHE_SIZE
        }
    }

    var ixmeRioExoEventListener:IxmeRioExoEventListener? = null

    private var requestAudioFocus: AudioFocusRequestCompat? = null

    /**
     * Updated only by the Player.Listener wrapper from addListener. It stays STATE_IDLE if no
     * listener was ever added.
     */
    private var _playerState: State = State.STATE_IDLE
    
    /**
     * Callback invoked once when loading fails with an HTTP 4xx response code.
     */
    var onLiveStreamStalled: (() -> Unit)? = null

    init {
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        val okHttpClientBuilder = OkHttpClient.Builder().eventListener(
            object : EventListener() {
                // OkHttp calls this on its own thread, so each follow-up is posted to the view's
                // thread before it touches the listener, the player or the cache.
                override fun responseHeadersEnd(call: Call, response: Response) {
                    super.responseHeadersEnd(call, response)

                    view.post {
                        ixmeRioExoEventListener?.onResponseCode(response.code)
                    }

                    // Only 2xx responses are recorded; other codes are only reported through
                    // ixmeRioExoEventListener.
                    if(response.isSuccessful){
                        view.post {
                            player?.let { player ->
                                val isPlaying = player.isPlaying
                                val isLoading = player.isLoading

                                // Recording happens only while the player is fetching data but not
                                // playing, i.e. during startup or rebuffering.
                                if(!isPlaying && isLoading){
                                    responseUrlCache.put(System.currentTimeMillis(), response.request.url.toString())

                                    // With a cap of 7, this holds once seven URLs are stored. For
                                    // example, seven successful .m3u8 fetches during one stall
                                    // leave set empty and trigger the restart.
                                    if(responseUrlCache.size >= CONST_MAX_RESPONSE_URL_CACHE_SIZE) {
                                        // Util.inferContentType judges each URL by its path, so
                                        // any entry not recognized as HLS (such as a segment URL)
                                        // keeps set non-empty and prevents the restart.
                                        val set = responseUrlCache.values.mapNotNull { if(Util.inferContentType(Uri.parse(it)) != C.CONTENT_TYPE_HLS) it else null }
                                        if(set.isEmpty()) {
                                            // Clearing first means the next restart needs seven
                                            // fresh recordings rather than one more response.
                                            responseUrlCache.clear()
                                            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                                                pauseVideo()
                                                stopVideo()
                                                // The 400 ms pause between stop and prepare gives
                                                // the stopped player time before it reloads.
                                                // seekToNext then moves to the next item or live
                                                // position before play.
                                                delay(400)
                                                this@IxmeRioExoPlayer.prepareVideo()
                                                this@IxmeRioExoPlayer.seekToNext()
                                                this@IxmeRioExoPlayer.playVideo()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
        // httpDataSourceFactory is val and is assigned only here, so every data source built by
        // getDataSourceFactory shares this client and its event listener.
        val client = okHttpClientBuilder.addStethoInterceptor().build()
        httpDataSourceFactory = OkHttpDataSource.Factory(client)
        eventHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Each call builds a new policy instance, so liveStallSignaled and retryTask are per media
     * source factory (one from initializePlayer, plus one per HLS URL prepared).
     */
    private fun defaultLoadErrorHandlingPolicy() = object : DefaultLoadErrorHandlingPolicy(){

            // The restart is wrapped by debounce with a 1000 ms window on the owner's scope.
            // retryTask is null when context is not a LifecycleOwner, and then no restart is
            // attempted.
            private val retryTask = (context as? LifecycleOwner)?.let { owner ->
                debounce(1000L, owner.lifecycleScope) { _: Unit ->
                    owner.lifecycleScope.launch {
                        pauseVideo()
                        stopVideo()
                        delay(400)
                        this@IxmeRioExoPlayer.prepareVideo()
                        this@IxmeRioExoPlayer.seekToNext()
                        this@IxmeRioExoPlayer.playVideo()
                    }
                }
            }
            // Ensures onLiveStreamStalled is posted at most once per policy instance, even though
            // loads keep failing and retrying.
            private var liveStallSignaled = false

            override fun getMinimumLoadableRetryCount(dataType: Int): Int {
                // The minimum retry count is Int.MAX_VALUE, so failing loads are retried
                // indefinitely rather than surfacing as a fatal player error after a few attempts.
                return Int.MAX_VALUE
            }

            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                // Searches the exception and its cause chain, because an HTTP status error can
                // arrive wrapped in another exception.
                val invalidResponseCodeException = findInvalidResponseCode(loadErrorInfo.exception)
                if (!liveStallSignaled && invalidResponseCodeException != null) {
                    val code = invalidResponseCodeException.responseCode
                    // Only client-error codes trip the signal. For example, 404 posts
                    // onLiveStreamStalled while 503 only schedules a retry.
                    if (code in 400..499) {
                        liveStallSignaled = true
                        view.post { onLiveStreamStalled?.invoke() }
                    }
                }
                // The first nine errors (errorCount 1–9) wait 2000 ms; from the tenth error on,
                // each retry waits 5000 ms.
                return if(loadErrorInfo.errorCount < 10) 2000 else 5000
            }

            override fun getFallbackSelectionFor(fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions, loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): LoadErrorHandlingPolicy.FallbackSelection? {
                // Triggers the debounced restart as a side effect. The fallback choice itself is
                // left to the default policy unchanged.
                if(hasSocketTimeoutException(loadErrorInfo.exception)) {
                    retryTask?.invoke(Unit)
                }
                return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
            }

            private fun findInvalidResponseCode(throwable: Throwable?): HttpDataSource.InvalidResponseCodeException? {
                if (throwable == null) return null
                if (throwable is HttpDataSource.InvalidResponseCodeException) return throwable
                // Recurses down the cause chain until it finds a match or reaches a null cause.
                return findInvalidResponseCode(throwable.cause)
            }

            private fun hasSocketTimeoutException(throwable: Throwable?): Boolean {
                if(throwable == null) return false
                // Despite its name, this matches four exception types anywhere in the cause chain,
                // including HTTP status errors and stuck HLS playlists, not only socket timeouts.
                if(throwable is SocketTimeoutException
                    || throwable is BehindLiveWindowException
                    || throwable is HttpDataSource.InvalidResponseCodeException
                    || throwable is HlsPlaylistTracker.PlaylistStuckException
                ) return true
                return hasSocketTimeoutException(throwable.cause)
            }
        }
    val volume
        get() = player?.volume
    val currentPosition get() = player?.currentPosition ?: -1L
    /**
     * ExoPlayer reports C.TIME_UNSET while the duration is unknown, so callers can see either -1
     * or that value.
     */
    val duration get() = player?.duration  ?: -1L
    /**
     * Either a SurfaceView or a TextureView depending on the PlayerView surface type, or null.
     * captureFrame branches on exactly these cases.
     */
    val videoSurfaceView get() = playerView.videoSurfaceView

    fun getGlobalVisibleRect(): Rect {
        val rect = Rect()
        // Resolves to the View overload that fills the passed Rect, so this no-argument form just
        // returns a fresh filled rectangle.
        this.getGlobalVisibleRect(rect)
        return rect
    }

    /**
     * The frame now shown, copied into a bitmap (a TextureView's own copy, or PixelCopy from a
     * SurfaceView); null when no surface has a size yet or the copy fails.
     */
    suspend fun captureFrame(): Bitmap? = when (val surface = videoSurfaceView) {
        is TextureView -> surface.bitmap
        is SurfaceView -> {
            // PixelCopy needs a positive size and a live surface. Checking first avoids
            // createBitmap failing on a zero dimension.
            if (surface.width <= 0 || surface.height <= 0 || !surface.holder.surface.isValid) {
                null
            } else {
                // The bitmap matches the SurfaceView's view size, not the video size, so the copy
                // is scaled to the view.
                val bitmap = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
                // Suspends until PixelCopy reports back on the main looper, then resumes with the
                // bitmap only on SUCCESS.
                suspendCancellableCoroutine { continuation ->
                    PixelCopy.request(surface, bitmap, { result ->
                        continuation.resume(if (result == PixelCopy.SUCCESS) bitmap else null)
                    }, Handler(Looper.getMainLooper()))
                }
            }
        }
        else -> null
    }

    /**
     * True only while the player holds a current error; it is false when no player exists.
     */
    val hasError get() = player?.playerError != null
    val currentMediaItemIndex get() = player?.currentMediaItemIndex ?: -1
    /**
     * Reflects the last state delivered to the addListener wrapper, not a live query of the
     * player.
     */
    val state get() = _playerState

    private fun getDataSourceFactory(): DataSource.Factory {
        return if(isCached) DefaultDataSource.Factory(context, httpDataSourceFactory).let {
            // The cache wraps the same default factory that the uncached branch returns, so both
            // paths fetch over the shared OkHttp client.
            CacheDataSourceFactory(context, it, 1024L * 1024 * 1024, 1024L * 1024 * 100) //1GB, 100MB
        }
        else DefaultDataSource.Factory(context, httpDataSourceFactory)
    }

    fun initializePlayer(
        isCached: Boolean = false,
        handleAudioFocus: Boolean = false,
        minDurationForQualityIncreaseMs: Int = 1000 * 2,
        maxDurationForQualityDecreaseMs: Int = 1000 * 25,
        minDurationToRetainAfterDiscardMs: Int = 1000 * 12,
        bandwidthFraction: Float = 0.55f,
        bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.375f,
        minBufferMs: Int = 1000 * 2,
        maxBufferMs: Int = 1000 * 6,
        bufferForPlaybackMs: Int = 1000 * 2,
        bufferForPlaybackAfterRebufferMs: Int = 1000
    ) {
        // A second call while a player exists is ignored entirely, including new isCached or
        // buffer values; call releasePlayer first to apply them.
        if (player != null) return
        this.isCached = isCached
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        // The four numeric ABR arguments are passed positionally to
        // AdaptiveTrackSelection.Factory, so their order here must match its constructor.
        val trackSelectionFactory = AdaptiveTrackSelection.Factory(
            minDurationForQualityIncreaseMs,
            maxDurationForQualityDecreaseMs,
            minDurationToRetainAfterDiscardMs,
            bandwidthFraction,
            bufferedFractionToLiveEdgeForQualityIncrease,
            Clock.DEFAULT
        )
        val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
        player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setAudioAttributes(audioAttributes, handleAudioFocus)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(getDataSourceFactory())
                    .setLoadErrorHandlingPolicy(defaultLoadErrorHandlingPolicy())
            )
            .setLoadControl(
                DefaultLoadControl
                    .Builder()
                    .setAllocator(
                        DefaultAllocator(
                            true,
                            C.DEFAULT_BUFFER_SEGMENT_SIZE
                        )
                    )
                    .setBufferDurationsMs(
                        minBufferMs,
                        maxBufferMs,
                        bufferForPlaybackMs,
                        bufferForPlaybackAfterRebufferMs
                    )
                    .build()
            )
            .build()
        // Attaching to the view gives the player its render surface; videoSurfaceView and
        // captureFrame depend on it.
        playerView.player = player
        // Starts the restart heuristic from empty for the new player.
        responseUrlCache.clear()
    }

    @JvmOverloads
    fun initializePlayer(isCached: Boolean = false) = initializePlayer(isCached, false)
    fun isInitPlayer() = player != null
    @JvmOverloads
    fun releasePlayer(callback: ( ()-> Unit)? = null){
        player?.let {
            // Clearing the field before stop and release makes re-entrant calls see no player and
            // skip this block.
            player = null
            it.stop()
            it.release()
            responseUrlCache.clear()
        }
        // The callback runs even when no player existed.
        callback?.invoke()
    }

    fun addListener(listener: Listener) {
        // Detaches the previous wrapper so events are not delivered twice. Only one Listener is
        // ever attached.
        currentListener?.let {
            player?.removeListener(it)
        }

        currentListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Stores the mapped state before notifying, so reading state inside
                // onPlaybackStateChanged already returns the new value.
                _playerState = when(playbackState){
                    Player.STATE_IDLE -> State.STATE_IDLE
                    Player.STATE_BUFFERING -> State.STATE_BUFFERING
                    Player.STATE_READY -> State.STATE_READY
                    Player.STATE_ENDED -> State.STATE_ENDED
                    else -> State.SOMETHING
                }
                listener.onPlaybackStateChanged(_playerState)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Passes only the item's URI; it is null when the item or its local configuration
                // is absent.
                listener.onMediaItemTransition(mediaItem?.localConfiguration?.uri)
            }
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener.onIsPlayingChanged(isPlaying = isPlaying)
            }
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                listener.onPlayWhenReadyChanged(playWhenReady = playWhenReady, reason = when(reason){
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> PlayWhenReadyChangeReason.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> PlayWhenReadyChangeReason.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
                    Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> PlayWhenReadyChangeReason.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM
                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> PlayWhenReadyChangeReason.PLAY_WHEN_READY_CHANGE_REASON_REMOTE
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> PlayWhenReadyChangeReason.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
                    else -> PlayWhenReadyChangeReason.SOMETHING
                })
            }
            override fun onPlayerError(error: PlaybackException) {
                // Media3 errors are rewrapped so the listener sees only this class's exception
                // type.
                listener.onPlayerError(PlayerException(error.errorCode, error.message, error.cause))
            }
            override fun onRenderedFirstFrame() {
                listener.onRenderedFirstFrame()
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                listener.onVideoSizeChanged(videoSize.width, videoSize.height)
            }
            override fun onSurfaceSizeChanged(width: Int, height: Int){
                listener.onSurfaceSizeChanged(width, height)
            }

            override fun onMetadata(metadata: Metadata) {
                var json: JSONObject? = null
                // Only BinaryFrame entries are kept, each Base64-encoded without line breaks under
                // its frame id. Two frames with the same id leave only the later one.
                for (i in 0 until metadata.length()) {
                    val metaDataFrame = metadata[i]
                    if (metaDataFrame is BinaryFrame) {
                        if(json == null) json = JSONObject()
                        json.put(metaDataFrame.id, Base64.encodeToString(metaDataFrame.data, Base64.NO_WRAP))
                    }
                }
                // Null when the metadata held no BinaryFrame at all, rather than an empty object.
                listener.onMetadata(json)
            }
        }
        // If no player exists yet, the wrapper is stored but never attached, because
        // initializePlayer does not attach it. Add listeners after initializing.
        player?.addListener(currentListener!!)
    }

    fun clearListener(){
        // Detaches the wrapper but keeps the reference, so a later addListener removes it again
        // without harm.
        currentListener?.let {
            player?.removeListener(it)
        }
    }
    fun stopVideo(){
        player?.stop()
    }
    fun playVideo(){
        player?.play()
    }
    fun pauseVideo(){
        player?.pause()
    }
    /**
     * Moves to the next item when there is one; for a live stream, ExoPlayer moves to the live
     * edge instead.
     */
    fun seekToNext(){
        player?.seekToNext()
    }
    fun prepareVideo(){
        player?.prepare()
    }
    fun prepareVideo(url: String){
        //type 을 판별한다.
        val type =  Util.inferContentType(Uri.parse(url))
        val uri = MediaItem.Builder().setUri(url).build()
        if(type == C.CONTENT_TYPE_HLS){
            // HLS gets its own source with a fresh error policy and chunkless preparation. Other
            // types go through the DefaultMediaSourceFactory set up in initializePlayer.
            player?.setMediaSource(HlsMediaSource.Factory(getDataSourceFactory()).setLoadErrorHandlingPolicy(
                defaultLoadErrorHandlingPolicy()).setAllowChunklessPreparation(true).createMediaSource(uri))
        }else player?.setMediaItem(uri)
        // Replaces whatever was loaded before and starts buffering. Playback begins only after
        // playVideo or an existing playWhenReady.
        player?.prepare()
    }
    fun prepareVideos(urls: List<String>){
        // The playlist is rebuilt from scratch. An empty list leaves the player with no items but
        // still calls prepare.
        player?.clearMediaItems()
        //type 을 판별한다.
        urls.map { url ->
            val type =  Util.inferContentType(Uri.parse(url))
            val uri = MediaItem.Builder().setUri(url).build()
            if(type == C.CONTENT_TYPE_HLS){
                player?.addMediaSource(HlsMediaSource.Factory(getDataSourceFactory()).setLoadErrorHandlingPolicy(
                    defaultLoadErrorHandlingPolicy()).setAllowChunklessPreparation(true).createMediaSource(uri))
            }else{
                player?.addMediaItem(uri)
            }
        }
        player?.prepare()
    }

    fun setPlaybackSpeed(speed: Float){
        player?.setPlaybackSpeed(speed)
    }
    fun isPlaying() = player?.isPlaying == true
    fun setResizeMode(resize:ResizeMode){
        val mode = when(resize){
            ResizeMode.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.RESIZE_MODE_FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            ResizeMode.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            ResizeMode.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        playerView.resizeMode = mode
    }
    fun setShutterBackgroundColor(color:Int) = playerView.setShutterBackgroundColor(color)

    fun setOnAudioFocusChangeListener(onAudioFocusChangeListener:OnAudioFocusChangeListener) {
        this.audioFocusChangeChangeListener = onAudioFocusChangeListener
    }

    fun setVolume(value: Float?){
        // A null volume is ignored, so the current volume stays as it was.
        value?.let { 
            setVolume(it)
        }
    }
    fun setVolume(volume: Float){
        player?.volume = volume
    }

    fun setDeviceMuted(isDeviceMuted:Boolean){
        // Changes the device volume mute through ExoPlayer, which is separate from the player
        // volume that isMuted checks.
        player?.let { player ->
            player.setDeviceMuted(isDeviceMuted)
        }
    }

    fun isMuted(): Boolean{
        // Compares only the player volume with 0. Device mute is not reflected, and with no player
        // the result is false.
        return player?.volume == 0f
    }

    fun seekTo(positionMs: Long){
        player?.seekTo(positionMs)
    }
    fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        player?.seekTo(mediaItemIndex, positionMs)
    }


    fun gainAudio(){
        try {
            // A previous request is abandoned first, so at most one request made here is
            // outstanding at a time.
            this.requestAudioFocus?.let { focusRequestCompat ->
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequestCompat)
            }

            val audioAttributesImpl = AudioAttributesCompat.Builder().apply {
                setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            }.build()

            // Delayed focus gain is never accepted (the compat builder has no such option).
            this.requestAudioFocus = AudioFocusRequestCompat.Builder(AudioAttributesCompat.USAGE_MEDIA)
                .setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener { focusChange ->
                    when(focusChange){
                        AudioManager.AUDIOFOCUS_GAIN,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                            audioFocusChangeChangeListener?.onGain()
                        }
                        AudioManager.AUDIOFOCUS_LOSS,
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                            audioFocusChangeChangeListener?.onLoss()
                        }
                    }
                }, Handler(Looper.getMainLooper()))
                .setWillPauseWhenDucked(false)
                .setAudioAttributes(audioAttributesImpl)
                .build()

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // The result of the request is not examined; a denied request still leaves
            // requestAudioFocus set until releaseAudio.
            AudioManagerCompat.requestAudioFocus(audioManager, requestAudioFocus!!)
        } catch (e: Exception) {
            // Any failure here is logged and swallowed, so callers never see an exception from
            // gainAudio.
            Log.e("IxmeRioExoPlayer", e.toString())
        }
    }
    fun releaseAudio(){
        try {
            this.requestAudioFocus?.let { focusRequestCompat ->
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequestCompat)
            }
        } catch (e: Exception) {
            Log.e("IxmeRioExoPlayer", e.toString())
        }
        // The field is cleared even if abandoning threw, so the next gainAudio call does not try
        // to abandon the old request again.
        this.requestAudioFocus = null
    }

    companion object {
        /**
         * Used both as the LinkedHashMap eviction bound and as the count that triggers the HLS
         * restart check.
         */
        private const val CONST_MAX_RESPONSE_URL_CACHE_SIZE = 7
        private fun initializePlayerCallback(
            presentationTimeUs: Long,
            releaseTimeNs: Long,
            format: Format,
            mediaFormat: MediaFormat?
        ): Unit = Unit
    }

}
