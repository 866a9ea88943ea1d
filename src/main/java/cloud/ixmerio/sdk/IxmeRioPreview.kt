/*
 * Hosts a campaign preview built from two cooperating sources. A landing page in an embedded web
 * view reports stream URLs, campaign and brand data, status changes and the aspect ratio through a
 * listener. In parallel, an HTTP call returns the stream URL and the overlay settings, and a video
 * player plays the chosen stream. The player's listener feeds applyIsPlayingChanged, which tracks
 * the play time and emits playback events to the host. The keys must be set before start or
 * prepare. release stops playback but keeps the views, while destroy also drops the web views,
 * listeners, jobs and observers, and a later prepare revives the instance. The companion object
 * builds popup wrappers around a preview and hands them to IxmeRioBasePreview.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.provider.Settings
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioCommonNetwork
import cloud.ixmerio.sdk.common.IxmeRioPreviewCloseButtonPositionConfig
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.extension.ShadowConfig
import cloud.ixmerio.sdk.common.extension.appendQueryParameters
import cloud.ixmerio.sdk.common.extension.applyButtonShadow
import cloud.ixmerio.sdk.common.extension.configureBadgeView
import cloud.ixmerio.sdk.common.extension.configureTextBoxView
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.getSafeAlignment
import cloud.ixmerio.sdk.common.extension.getSafePadding
import cloud.ixmerio.sdk.common.extension.parseColorSafely
import cloud.ixmerio.sdk.common.extension.refreshLayout
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.common.utils.IxmeRioVolumeObserver
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.extension.resolveLifecycleOwner
import cloud.ixmerio.sdk.extension.updatePreviewDimensionsFromRatio
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerCampaignEventTraceInfo
import cloud.ixmerio.sdk.network.request.IxmeRioPlayerEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioBadgeParams
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerCampaignStatus
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse
import cloud.ixmerio.sdk.network.response.IxmeRioTextBoxParams
import cloud.ixmerio.sdk.ui.IxmeRioWebViewPosterImageView
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The init block runs onPreviewAttachedToWindow before init. This means the web view, the poster
 * view and the player all exist as soon as the view is constructed, before it is attached to any
 * window.
 */
@Keep
class IxmeRioPreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Records where the current stream URL came from. RESPONSE means the getPreviewLive HTTP
     * result or the private-live state built from it. WEBVIEW means the web view's
     * setLiveStreamUrl callback.
     */
    enum class PreviewStreamOrigin {
        RESPONSE,
        WEBVIEW,
    }

    data class PreviewStream(
        val url: String,
        val origin: PreviewStreamOrigin,
    ) {
        /**
         * Only response-origin URLs get preview=1 appended in prepareVideo; web-view URLs are
         * passed on as delivered.
         */
        val appendPreviewQuery: Boolean
            get() = origin == PreviewStreamOrigin.RESPONSE
    }

    /**
     * accumulatedMs holds the play time of finished spans. resumedAtElapsedRealtimeMs is the
     * elapsedRealtime at which the current span began, or null while not playing. The pair is
     * always replaced as one object, so a reader of the volatile field never sees one half updated
     * without the other.
     */
    private data class PlaybackDurationSnapshot(
        val accumulatedMs: Long,
        val resumedAtElapsedRealtimeMs: Long?,
    )

    /**
     * Inflating with attachToRoot set to true adds the layout's children to this view, and inflate
     * then returns this preview itself. The first access to any child view below triggers the
     * inflation.
     */
    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_player_preview_ixmerio, this@IxmeRioPreview, true)
    }
    /**
     * Each lookup uses !!, so a layout that lacks one of these ids fails when that view is first
     * touched rather than at construction.
     */
    private val previewParent: ConstraintLayout by lazy { view.findViewById(R.id.viewPreviewIxmerioPreviewParent)!! }
    private val backgroundWebViewParent: ViewGroup by lazy { view.findViewById(R.id.viewPreviewIxmerioBackgroundWebViewParent)!! }
    private val playerView : IxmeRioExoPlayer by lazy { view.findViewById(R.id.viewPreviewIxmerioPlayerView)!! }
    private val pipTransitionImageView : ImageView by lazy { view.findViewById(R.id.viewPreviewIxmerioPipOverlayImageView)!! }
    private val errorImageView : ImageView by lazy { view.findViewById(R.id.viewPreviewIxmerioErrorImage)!! }
    private val webViewParent: ViewGroup by lazy { view.findViewById(R.id.viewPreviewIxmerioPlayerWebViewParent)!! }
    private val transitionImageView : ImageView by lazy { view.findViewById(R.id.viewPreviewIxmerioTransitionImageView)!! }
    private val backgroundTopDim: View by lazy { view.findViewById(R.id.viewPreviewIxmerioBackgroundTopDim)!! }
    private val closeButton : ImageView by lazy { view.findViewById(R.id.viewPreviewIxmerioCloseButton)!! }
    private val privateLiveOverlayImage: ImageView by lazy { view.findViewById(R.id.viewPreviewIxmerioPrivateLiveOverlay)!! }
    /**
     * Read once on first use and then reused for every event trace this preview sends.
     */
    internal val ixmerioSessionId : String by lazy { IxmeRio.getSessionId() }

    /**
     * Exposes the image view that getCurrentBitmap fills; init gives it its shared-element
     * transition name.
     */
    val transitionView : View get() = transitionImageView

    private var webView : IxmeRioPlayerPreviewWebView? = null
    private var backgroundWebView : IxmeRioWebViewPosterImageView? = null
    /**
     * Collects the campaign id, activity type, edge type and overlay settings from both the HTTP
     * response and the web view callbacks; sendEventTrace and the badge logic read from it.
     */
    private var campaignConfig : IxmeRioPlayerCampaignEvent = IxmeRioPlayerCampaignEvent()

    /**
     * Set by start and setCampaignKey, and replaced by the web view's willRedirectCampaign, so
     * later traces and prepares use the redirected key.
     */
    @JvmField
    @Volatile
    var campaignKey : String? = null

    @JvmField
    var referrer: String? = null

    @JvmField
    var onCloseButtonClickListener: OnCloseButtonClickListener? = null
    @JvmField
    var onCloseListener: OnCloseListener? = null
    @JvmField
    var onBrandListener: OnBrandListener? = null
    @JvmField
    var onCampaignListener: OnCampaignListener? = null
    @JvmField
    var onInitializeListener: OnInitializeListener? = null
    @JvmField
    var onDimensionRatioListener: OnDimensionRatioListener? = null
    @JvmField
    var onRenderedFirstFrameListener : OnRenderedFirstFrameListener? = null
    @JvmField
    var onPlaybackStateChanged: OnPlaybackStateChanged? = null
    @JvmField
    var onPlaybackEventListener: OnPlaybackEventListener? = null

    /**
     * The last play state this view reported. It changes only in applyIsPlayingChanged and
     * notifyIsPlayingStopped, which compare against it so that repeated player callbacks emit no
     * duplicate Playing, Paused or Stopped events.
     */
    @Volatile
    private var playbackIsPlaying: Boolean = false

    @JvmField
    var isEnabledVolumeKey = false

    /**
     * Starts as true, so a freshly initialized player gets volume 0 from initializePlayer until
     * setMuted(false) is called.
     */
    @JvmField
    @Volatile
    var isMuted = true

    /**
     * Invoked by the volume observer from lifecycle-scope coroutines. destroy swaps both for
     * no-ops, so a coroutine launched just before teardown changes neither the volume nor the
     * analytics.
     */
    private var videoUnmutedCallback: (Unit) -> Unit = {
        setMuted(false)
        IxmeRio.sendEvent(context, "video_unmuted", IxmeRioLog.Feature.ACTION)
    }
    private var videoMutedCallback: (Unit) -> Unit = {
        setMuted(true)
        IxmeRio.sendEvent(context, "video_muted", IxmeRioLog.Feature.ACTION)
    }

    @Volatile
    private var playbackCampaign: IxmeRioPlayerCampaign? = null
    @Volatile
    private var playbackBrand: IxmeRioPlayerBrand? = null
    @Volatile
    private var playbackDurationSnapshot = PlaybackDurationSnapshot(0L, null)
    /**
     * Set when a first frame renders while the player is not yet playing. The rendered-frame
     * callback then fires at the next transition to playing rather than immediately.
     */
    private var pendingRenderedFirstFrameCallback = false
    /**
     * Reset in prepare. Once a frame has rendered in a session, a stalled live stream is no longer
     * reported as not broadcasting.
     */
    private var hasRenderedFrameThisSession = false

    private var refreshJob : Job? = null
    private var prepareJob: Job? = null
    private var handler: IxmeRioHandler? = null
    /**
     * Created at construction. destroy sets it to null and ensurePlayerListener recreates it, so a
     * destroyed and re-prepared preview still receives player events.
     */
    private var playerListener: IxmeRioExoPlayer.Listener? = createPlayerListener()
    private var resolutionType : IxmeRioPreviewResolutionType = IxmeRioPreviewResolutionType.PREVIEW
    private var isPostCampaignImageVisible = true
    private var previewStream: PreviewStream? = null
    private var previewPrivateCampaignEntered: Boolean = false
    /**
     * Together with previewPrivateCampaignEntered, this decides whether playback is held: it is
     * held only when the live is private and the password has not been entered yet.
     */
    private var privateLiveBlocksPreviewPlayback: Boolean = false
    private var privateLiveImageUrl: String? = null
    private var isDestroyed = false
    private var lifecycleOwner : LifecycleOwner? = null
    private var currentCampaignStatus: IxmeRioPlayerCampaignStatus? = null

    private var canUseCloseButton = false
    private var playerHideJob: Job? = null
    private var errorBitmapJob: Job? = null
    private var initLayoutListener : ViewTreeObserver.OnGlobalLayoutListener? = null
    private var closeButtonLayoutListener : ViewTreeObserver.OnGlobalLayoutListener? = null
    private var pipTransitionOverlayJob: Job? = null
    private var pipTransitionLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var volumeObserver: IxmeRioVolumeObserver? = null

    /**
     * 캠페인 CLOSED 상태를 수신했을 때만 true.
     * release()에서 초기화하지 않는다.
     */
    @Volatile
    private var pendingBroadcastEndedClose = false

    /**
     * Takes effect only after setLifecycleObserver registers it. ON_START reattaches the player
     * listener and plays, which does nothing while a private live is held. ON_STOP pauses, emits
     * Stopped and detaches the listener, so player callbacks are ignored while the host is
     * stopped. ON_DESTROY fully destroys the preview.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                addPlayerListener()
                play()
            }
            Lifecycle.Event.ON_STOP -> {
                pause()
                notifyIsPlayingStopped()
                clearPlayerListener()
            }
            Lifecycle.Event.ON_DESTROY -> {
                destroy()
            }
            else -> {}
        }
    }

    /**
     * onPreviewAttachedToWindow must run first, so that init's webView?.isGone targets the web
     * view it just created.
     */
    init {
        onPreviewAttachedToWindow()
        init()
    }

    /**
     * Returns null unless the player renders into a TextureView, because only that surface can
     * hand back a bitmap. Errors from setConfig or prepareToDraw are swallowed, and the bitmap is
     * returned as captured.
     */
    private fun getCurrentBitmapOnPlayer(): Bitmap? {
        val textureView = playerView.videoSurfaceView as? TextureView ?: return null
        val bitmap = textureView.bitmap ?: return null
        try {
            bitmap.setConfig(Bitmap.Config.ARGB_8888)
            bitmap.prepareToDraw()
        } catch (e: Exception) {
        }
        return bitmap
    }

    /**
     * The player's listeners are cleared before the add, so repeated calls from ON_START and
     * prepare never register this listener twice.
     */
    private fun addPlayerListener() {
        ensurePlayerListener()
        playerView.clearListener()
        playerView.addListener(playerListener ?: return)
    }

    /**
     * All top and horizontal anchors are reset first, so an earlier position cannot combine with
     * the new one. A null position falls back to the top-right corner, and any other value leaves
     * these anchors unset.
     */
    private fun applyCloseButtonPosition(position: IxmeRioPreviewCloseButtonPositionConfig?) {
        val layoutParams = closeButton.layoutParams as? ConstraintLayout.LayoutParams ?: return
        layoutParams.apply {
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            startToStart = ConstraintLayout.LayoutParams.UNSET
            startToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.UNSET
        }
        when(position) {
            IxmeRioPreviewCloseButtonPositionConfig.TOP_LEFT -> {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            null, IxmeRioPreviewCloseButtonPositionConfig.TOP_RIGHT -> {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            else -> {}
        }
        closeButton.layoutParams = layoutParams
    }

    /**
     * An explicit width or height of zero or less removes the image entirely. A null size keeps
     * the drawable's own size, and the built-in close icon is then wrapped with the configured
     * shadow.
     */
    private fun applyDefaultCloseButton(config: IxmeRioPreviewData.CloseButtonConfig) {
        val width = config.width
        val height = config.height
        if ((width != null && width <= 0f) || (height != null && height <= 0f)) {
            closeButton.setImageDrawable(null)
            return
        }
        val drawable = getCloseButtonDrawable() ?: return
        closeButton.setImageDrawable(createShadowDrawable(drawable, config))
    }

    /**
     * Returns early on a repeated state. A change to playing resumes the duration clock, emits
     * Playing, marks a frame as rendered, cancels any pending freeze-frame capture, hides the
     * error image and flushes a deferred first-frame callback. A change to paused freezes the
     * clock, emits Paused, and then captures the last frame into errorImageView.
     */
    private fun applyIsPlayingChanged(isPlaying: Boolean) {
        if (playbackIsPlaying == isPlaying) return
        playbackIsPlaying = isPlaying
        if (isPlaying) {
            resumePlaybackDuration()
            emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Playing)
            hasRenderedFrameThisSession = true
            errorBitmapJob?.cancel()
            errorImageView.visibility = View.INVISIBLE
            flushPendingRenderedFirstFrameCallback()
            return
        }
        freezePlaybackDuration()
        emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Paused)
        // The capture is skipped when the post-campaign image is enabled and there is no stream
        // URL. For example, if setLiveStreamUrl(null) cleared previewStream, pausing leaves
        // errorImageView as it was.
        if (isPostCampaignImageVisible && previewStream?.url.isNullOrEmpty()) return
        errorBitmapJob?.cancel()
        // 일시정지 시점의 마지막 프레임을 에러 이미지로 표시
        errorBitmapJob = this.resolveLifecycleOwner()?.lifecycleScope?.launch {
            val textureView = playerView.videoSurfaceView as? TextureView
            val bitmap = if (textureView?.isAttachedToWindow == true
                && textureView.width > 0
                && textureView.height > 0
                && textureView.visibility == View.VISIBLE) {
                textureView.bitmap
            } else null
            bitmap?.let {
                errorImageView.setImageBitmap(it)
                errorImageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * @return 프라이빗 라이브로 프리뷰 재생이 차단되면 true
     */
    private fun applyPrivateLiveState(
        isPrivateLive: Boolean,
        privateLiveImageUrl: String?,
        previewLiveUrl: String,
    ): Boolean {
        // The stream URL is stored as a response-origin stream but is not prepared, so
        // onEnteredPrivateCampaign can prepare it once the password is accepted.
        privateLiveBlocksPreviewPlayback = isPrivateLive
        this.privateLiveImageUrl = privateLiveImageUrl
        // A key already stored by IxmeRio for this campaign counts as an entered password, so a
        // returning viewer is not blocked again.
        val hasPasswordSession = !IxmeRio.getEnteredPrivateCampaignKey(campaignKey).isNullOrBlank()
        if (privateLiveBlocksPreviewPlayback) {
            previewStream = PreviewStream(
                url = previewLiveUrl,
                origin = PreviewStreamOrigin.RESPONSE,
            )
        }
        previewPrivateCampaignEntered = hasPasswordSession
        updatePrivateLiveOverlayVisibility()
        return isPrivateLivePlaybackBlocked()
    }

    /**
     * Removes a pending transition-overlay listener so it cannot fire after release or destroy.
     */
    private fun clearPipTransitionLayoutListener() {
        pipTransitionLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        pipTransitionLayoutListener = null
    }

    private fun clearPlayerListener() {
        playerView.clearListener()
    }

    /**
     * Unlike clearPlayerListener, this also drops the listener object, which forces
     * ensurePlayerListener to build a new one on the next addPlayerListener.
     */
    private fun clearPlayerListenerAndNullify() {
        playerView.clearListener()
        playerListener = null
    }

    /**
     * Adds the running span to the finished spans. For example, with accumulatedMs at 5000,
     * resumption at an elapsedRealtime of 10000 and the current time at 12500, the result is 7500.
     * The result is clamped to zero.
     */
    private fun computePlaybackDurationMs(): Long {
        val durationSnapshot = playbackDurationSnapshot
        val activeDuration = durationSnapshot.resumedAtElapsedRealtimeMs?.let { SystemClock.elapsedRealtime() - it }
        return (durationSnapshot.accumulatedMs + (activeDuration ?: 0L)).coerceAtLeast(0L)
    }

    /**
     * Maps player states to playback events. ENDED emits Ended from a coroutine, BUFFERING emits
     * Buffering, and READY first syncs the playing flag and then emits Ready. Every state,
     * including the ignored ones, is then forwarded to onPlaybackStateChanged. A player error
     * emits Error and immediately calls retry.
     */
    private fun createPlayerListener() = object : IxmeRioExoPlayer.Listener() {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            applyIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State) {
            when (state) {
                IxmeRioExoPlayer.State.STATE_ENDED -> {
                    this@IxmeRioPreview.resolveLifecycleOwner()?.lifecycleScope?.launch {
                        handleEnded()
                    }
                }
                IxmeRioExoPlayer.State.STATE_BUFFERING -> emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Buffering)
                IxmeRioExoPlayer.State.STATE_READY -> {
                    syncPlayingStateFromPlayerIfNeeded()
                    emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Ready)
                }
                else -> {}
            }
            this@IxmeRioPreview.onPlaybackStateChanged?.onState(state)
        }

        override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
            emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Error)
            retry()
        }

        // The playing flag is synced first, so a frame that renders while the player is already
        // playing triggers the callback at once instead of waiting for the next isPlaying change.
        override fun onRenderedFirstFrame() {
            hasRenderedFrameThisSession = true
            syncPlayingStateFromPlayerIfNeeded()
            dispatchRenderedFirstFrameIfPlaying()
        }
    }

    private suspend fun handleEnded() {
        emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Ended)
    }

    /**
     * Sizes and offsets are converted from dp to px, and a negative blur is clamped to zero. When
     * the configuration leaves them out, a grey shadow colour and the NORMAL blur style are used.
     */
    private fun createShadowDrawable(
        originalDrawable: Drawable,
        config: IxmeRioPreviewData.CloseButtonConfig,
    ): Drawable {
        val shadowConfig = ShadowConfig(
            (config.shadowBlur ?: 0f).coerceAtLeast(0f).toPx(context),
            (config.shadowOffsetX ?: 0f).toPx(context),
            (config.shadowOffsetY ?: 0f).toPx(context),
            config.shadowColor ?: "#888888".toColorInt(),
            config.shadowBlurStyle ?: BlurMaskFilter.Blur.NORMAL,
            config.color
        )
        return originalDrawable.applyButtonShadow(
            context,
            shadowConfig,
            config.width?.toPx(context)?.toInt(),
            config.height?.toPx(context)?.toInt(),
        )
    }

    /**
     * Fires the rendered-frame callback now if playing, or otherwise defers it to
     * flushPendingRenderedFirstFrameCallback on the next switch to playing.
     */
    private fun dispatchRenderedFirstFrameIfPlaying() {
        if (playbackIsPlaying) {
            pendingRenderedFirstFrameCallback = false
            onRenderedFirstFrameListener?.onRendered()
        } else {
            pendingRenderedFirstFrameCallback = true
        }
    }

    /**
     * Takes an event constructor such as IxmeRioPreviewPlaybackEvent::Playing and calls it with a
     * snapshot built at the moment of emission, so the duration and flags are current.
     */
    private fun emitPlaybackEvent(event: (IxmeRioPreviewPlaybackInfo) -> IxmeRioPreviewPlaybackEvent) {
        onPlaybackEventListener?.handlePlaybackEvent(event(getPlaybackInfo()))
    }

    /**
     * The action event is always sent, but the PREVIEW_DISMISS trace is sent only once a campaign
     * id is known from the HTTP response or the web view.
     */
    private fun emitPreviewClosedAnalytics() {
        IxmeRio.sendEvent(context, "player_close", IxmeRioLog.Feature.ACTION, campaignKey, mapOf("type" to "preview"))
        if (campaignConfig.campaignId != null) {
            sendEventTrace(
                eventName = "PREVIEW_DISMISS",
                eventCategory = IxmeRioEvent.EventCategory.PREVIEW,
                eventType = IxmeRioEvent.EventType.SYSTEM,
                sessionId = ixmerioSessionId,
            )
        }
    }

    /**
     * A handler receives both the code and message form and the error object. Without a handler
     * the error goes to IxmeRio.onError.
     */
    private fun emitStreamUnavailable(type: IxmeRioCommonErrorData) {
        val error = IxmeRioCommonError(type)
        val h = handler
        if (h != null) {
            // The handler first receives the numeric code as a string and the message, with a null
            // message turned into an empty string, and then the error object itself.
            h.onError(context, error.code.toString(), error.message ?: "")
            h.onError(context, error)
        } else {
            IxmeRio.onError(context, error)
        }
    }

    private fun ensurePlayerListener() {
        if (playerListener == null) {
            playerListener = createPlayerListener()
        }
    }

    private fun flushPendingRenderedFirstFrameCallback() {
        if (pendingRenderedFirstFrameCallback) {
            pendingRenderedFirstFrameCallback = false
            onRenderedFirstFrameListener?.onRendered()
        }
    }

    /**
     * Moves the running span into accumulatedMs and clears the resume mark. For example, 5000
     * accumulated plus a span from 10000 to 12500 gives 7500. When no span is running it does
     * nothing, so freezing twice never counts the same time twice.
     */
    private fun freezePlaybackDuration() {
        val durationSnapshot = playbackDurationSnapshot
        durationSnapshot.resumedAtElapsedRealtimeMs?.let { sessionStartedAt ->
            val sessionDuration = (SystemClock.elapsedRealtime() - sessionStartedAt).coerceAtLeast(0L)
            playbackDurationSnapshot = PlaybackDurationSnapshot(
                accumulatedMs = durationSnapshot.accumulatedMs + sessionDuration,
                resumedAtElapsedRealtimeMs = null,
            )
        }
    }

    private fun getAccessKey(): String? {
        return IxmeRioCommon.getAccessKey()
    }

    private fun getCloseButtonDrawable(): Drawable? {
        return context.getDrawable(R.drawable.ic_player_preview_close_ixmerio)
    }

    /**
     * Drops the hardware layer and the bitmap reference, so the transition bitmap is no longer
     * held by this view after release.
     */
    private fun hideInAppPipTransitionOverlay() {
        pipTransitionImageView.setLayerType(View.LAYER_TYPE_NONE, null)
        pipTransitionImageView.setImageDrawable(null)
        pipTransitionImageView.isGone = true
    }

    /**
     * Sets up the view's one-time wiring and initializes the player.
     */
    private fun init() {
        transitionImageView.transitionName = context.getString(R.string.ixmerio_player_transition_preview)

        clipToOutline = true
        initializePlayer()
        webView?.isGone = true

        // Returning false leaves the touch unconsumed, so click handling still runs; the analytics
        // event is sent on each finger lift.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                IxmeRio.sendEvent(context, "preview_to_player_mode", IxmeRioLog.Feature.ACTION)
            }
            false
        }

        // The close button notifies both listeners, hides the popup and then destroys the preview,
        // in that order.
        closeButton.setOnClickListener {
            onCloseButtonClickListener?.onCloseButtonClicked(this)
            onCloseListener?.onClosed(this)
            IxmeRioBasePreview.innerHidePopup()
            destroy()
        }
        this.resolveLifecycleOwner()?.lifecycleScope?.launch {
            // Registers a global layout listener that does nothing; destroy removes it.
            initLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {  }
            viewTreeObserver.addOnGlobalLayoutListener(initLayoutListener)
        }
    }

    /**
     * Matches case-insensitively on substrings. For example, "VOD" and "live_replay" both count as
     * replays, "live" does not, and a null type is never a replay.
     */
    private fun isLikelyReplay(activityType: String?): Boolean {
        val type = activityType?.lowercase(Locale.ROOT) ?: return false
        return type.contains("replay") || type.contains("vod")
    }

    /**
     * A stall counts as not broadcasting only for an on-air, non-replay, non-private campaign
     * whose session has not rendered any frame yet.
     */
    private fun isLiveNotBroadcastingCandidate(): Boolean {
        return currentCampaignStatus == IxmeRioPlayerCampaignStatus.ONAIR &&
            !isLikelyReplay(campaignConfig.activityType) &&
            !privateLiveBlocksPreviewPlayback &&
            !hasRenderedFrameThisSession
    }

    private fun isPrivateLivePlaybackBlocked(): Boolean {
        return privateLiveBlocksPreviewPlayback && !previewPrivateCampaignEntered
    }

    /**
     * Wraps raw SVG markup into a base64 data URI and sends it through the common image path with
     * the SVG decoder forced on. An encoding failure falls back to the default icon.
     */
    private fun loadCloseButtonFromVectorString(vectorString: String, config: IxmeRioPreviewData.CloseButtonConfig) {
        try {
            val encoded = Base64.encodeToString(vectorString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            loadCloseButtonImage(SVG_DATA_URI_FORMAT.format(encoded), config, forceSvgDecoder = true)
        } catch (e: Exception) {
            applyDefaultCloseButton(config)
        }
    }

    /**
     * Without a configured size the button is 24 dp square. A size that converts to zero pixels or
     * less removes the image. When no lifecycle owner resolves, the default icon is applied at
     * once because nothing is launched.
     */
    private fun loadCloseButtonImage(imageUrl: String, config: IxmeRioPreviewData.CloseButtonConfig, forceSvgDecoder: Boolean = false) {
        val pixelWidth = (config.width ?: DEFAULT_CLOSE_BUTTON_SIZE_DP.toFloat()).toPx(context).toInt()
        val pixelHeight = (config.height ?: DEFAULT_CLOSE_BUTTON_SIZE_DP.toFloat()).toPx(context).toInt()
        if (pixelWidth <= 0 || pixelHeight <= 0) {
            closeButton.setImageDrawable(null)
            return
        }

        resolveLifecycleOwner()?.lifecycleScope?.launch {
            try {
                val imageLoader = Coil.imageLoader(context)
                // The SVG decoder is used when it is forced, when the input is an SVG data URI, or
                // when the URL ends in .svg.
                val useSvgDecoder = forceSvgDecoder || imageUrl.startsWith(SVG_DATA_URI_PREFIX) || imageUrl.endsWith(SVG_FILE_EXTENSION)
                // A data URI is decoded locally from the text after "base64,", so the loader
                // receives raw bytes instead of a URI string.
                val request = if (imageUrl.startsWith(SVG_DATA_URI_PREFIX)) {
                    val b64Data = imageUrl.substringAfter(BASE64_DELIMITER)
                    val bytes = Base64.decode(b64Data, Base64.NO_WRAP)

                    ImageRequest.Builder(context)
                        .data(bytes)
                        .size(pixelWidth, pixelHeight)
                        .allowHardware(false)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                } else {
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .size(pixelWidth, pixelHeight)
                        .allowHardware(false)
                        .apply {
                            if (useSvgDecoder) {
                                decoderFactory(SvgDecoder.Factory())
                            }
                        }
                        .build()
                }
                // The load runs on the IO dispatcher. Any result other than success, a null
                // drawable or a thrown exception falls back to the default icon.
                val result = withContext(Dispatchers.IO) { imageLoader.execute(request) }
                if (result !is SuccessResult) {
                    applyDefaultCloseButton(config)
                    return@launch
                }
                val drawable = result.drawable ?: run {
                    applyDefaultCloseButton(config)
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    closeButton.setImageDrawable(createShadowDrawable(drawable, config))
                }
            } catch (e: Exception) {
                applyDefaultCloseButton(config)
            }
        } ?: applyDefaultCloseButton(config)
    }

    /**
     * 라이브 스트림이 멈췄을 때 호출된다.
     */
    private fun maybeEmitLiveNotBroadcasting() {
        // No other check is made here, so the error and the event are emitted on every stall for
        // as long as the candidate conditions still hold.
        if (!isLiveNotBroadcastingCandidate()) return
        emitStreamUnavailable(IxmeRioCommonErrorData.LIVE_NOT_BROADCASTING)
        emitPlaybackEvent { IxmeRioPreviewPlaybackEvent.LiveNotBroadcasting(it) }
    }

    /**
     * Only an on-air, non-private, non-replay campaign is reported as having no playable stream.
     * Any other campaign without a URL ends the prepare silently.
     */
    private fun maybeEmitNoPlayableStreamUrl(response: IxmeRioPlayerLiveResponse) {
        if (response.campaignStatus != IxmeRioPlayerCampaignStatus.ONAIR) return
        if (response.privateLive == true) return
        if (isLikelyReplay(response.activityType)) return
        emitStreamUnavailable(IxmeRioCommonErrorData.NO_PLAYABLE_STREAM_URL)
    }

    /**
     * 재생 중이면 재생 상태를 해제하고 재생 시간을 고정한 뒤 이벤트를 보낸다.
     */
    private fun notifyIsPlayingStopped() {
        if (!playbackIsPlaying) return
        playbackIsPlaying = false
        freezePlaybackDuration()
        emitPlaybackEvent(IxmeRioPreviewPlaybackEvent::Stopped)
    }

    /**
     * The player is made visible again because setLiveStreamUrl(null) or a scheduled hide may have
     * set it to gone.
     */
    private fun playPreparedStreamVisible() {
        playerView.playVideo()
        playerView.isVisible = true
    }

    private fun playVideo() {
        playerView.playVideo()
    }

    /**
     * Guarded by isDestroyed, so a second call does nothing until prepare clears the flag.
     * Playback is released and the analytics are sent before the listeners, web views, jobs and
     * observers are torn down, and the host's listeners are nulled so none of them fires
     * afterwards.
     */
    fun destroy() {
        if (isDestroyed) return
        isDestroyed = true
        release()
        emitPreviewClosedAnalytics()
        scheduleHidePlayerView()
        clearPlayerListenerAndNullify()
        webView?.let {
            it.setListener(null)
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        onBrandListener = null
        onCampaignListener = null
        handler = null
        onInitializeListener = null
        onCloseListener = null
        onCloseButtonClickListener = null
        onRenderedFirstFrameListener = null
        onDimensionRatioListener = null
        onPlaybackStateChanged = null
        onPlaybackEventListener = null
        // The callbacks are replaced with no-ops so that volume observer coroutines already
        // launched do nothing after destroy.
        videoUnmutedCallback = {}
        videoMutedCallback = {}
        clearPipTransitionLayoutListener()
        initLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        initLayoutListener = null
        closeButtonLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        closeButtonLayoutListener = null
        setOnTouchListener(null)
        refreshJob?.cancel()
        refreshJob = null
        errorBitmapJob?.cancel()
        errorBitmapJob = null
        playerHideJob?.cancel()
        playerHideJob = null
        pipTransitionOverlayJob?.cancel()
        pipTransitionOverlayJob = null
        volumeObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
            volumeObserver = null
        }
        backgroundWebView?.let {
            backgroundWebViewParent.removeView(it)
            it.destroy()
        }
        backgroundWebView = null
    }

    /**
     * The capture is submitted to a new cached thread pool, and the caller blocks on get until it
     * completes. The resulting bitmap, which may be null, is also set on transitionImageView on
     * the calling thread. Any exception yields null.
     */
    fun getCurrentBitmap(): Bitmap? {
        return try {
            Executors.newCachedThreadPool().submit(Callable { getCurrentBitmapOnPlayer() }).get().also {
                transitionImageView.setImageBitmap(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null campaign key is reported as an empty string, and the duration includes any span still
     * running.
     */
    fun getPlaybackInfo(): IxmeRioPreviewPlaybackInfo {
        return IxmeRioPreviewPlaybackInfo(
            campaignKey ?: "",
            playbackIsPlaying,
            isMuted,
            computePlaybackDurationMs(),
            playbackCampaign,
            playbackBrand,
        )
    }

    fun getIxmeRioHandler(): IxmeRioHandler? = handler

    /**
     * The player is created only once, but the volume is reapplied on every call: 0 when muted and
     * 1 when not.
     */
    fun initializePlayer() {
        playerView.isVisible = true
        if (!playerView.isInitPlayer()) {
            playerView.initializePlayer()
        }
        if (isMuted) {
            playerView.setVolume(0f)
        } else {
            playerView.setVolume(1f)
        }
    }

    fun isMuted(): Boolean = isMuted

    @Deprecated("Use setOnPlaybackEventListener with IxmeRioPreviewPlaybackEvent.Playing/Paused instead.")
    fun isPlaying(): Boolean = playbackIsPlaying

    /**
     * Recreates the web view and the poster view when destroy removed them, so a reattached
     * preview can be prepared again.
     */
    override fun onAttachedToWindow() {
        onPreviewAttachedToWindow()
        super.onAttachedToWindow()
    }

    /**
     * Detaching only releases playback. The web views and listeners survive until destroy, so
     * attaching again and calling start restores the preview.
     */
    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    /**
     * A web view is created when none exists or when the existing one is no longer a child of its
     * parent container. The check runs on construction, on attach and at every prepare.
     */
    internal fun onPreviewAttachedToWindow() {
        if (webView == null || webViewParent.indexOfChild(webView) < 0) {
            webView = IxmeRioPlayerPreviewWebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                isGone = true
                setListener(null)
                setListener(object : IxmeRioPlayerPreviewWebView.Listener() {
                    // The broadcast-ended flag is handed to IxmeRioBasePreview before teardown,
                    // then cleared. Teardown itself runs in a coroutine after the popup is hidden.
                    override fun close() {
                        if (pendingBroadcastEndedClose) {
                            IxmeRioBasePreview.setLastDismissWasBroadcastEnded(true)
                            pendingBroadcastEndedClose = false
                        }
                        release()
                        refreshJob?.cancel()
                        refreshJob = resolveLifecycleOwner()?.lifecycleScope?.launch {
                            IxmeRioBasePreview.innerHidePopup()
                            this@IxmeRioPreview.destroy()
                        }
                    }

                    override fun completeConfiguration(isSuccess: Boolean) {
                        debugIxmeRioLog("completeConfiguration=$isSuccess")
                    }

                    override fun error(error: IxmeRioCommonError) {
                        debugIxmeRioLog("onError error=$error")
                    }

                    override fun isMuted(): Boolean {
                        return this@IxmeRioPreview.isMuted()
                    }

                    override fun isPlaying(): Boolean = playbackIsPlaying

                    // The ratio string from the page, for example "16:9", becomes the
                    // dimensionRatio of the preview container and is then passed to the host and
                    // to updatePreviewDimensionsFromRatio.
                    override fun onAspectRatio(ratio: String) {
                        val params = previewParent.layoutParams as? ConstraintLayout.LayoutParams ?: return
                        params.dimensionRatio = ratio
                        previewParent.layoutParams = params
                        onDimensionRatioListener?.onRatio(ratio)
                        updatePreviewDimensionsFromRatio(ratio)
                    }

                    override fun onBrand(data: IxmeRioPlayerBrand?) {
                        data?.let {
                            updatePlaybackBrand(it)
                            onBrandListener?.invoke(it)
                        }
                    }

                    override fun onCampaign(data: IxmeRioPlayerCampaign?) {
                        data?.let {
                            updatePlaybackCampaign(it)
                            // The live badge follows the status carried with the campaign data.
                            it.campaignStatus?.let { status -> setLiveBadgeVisibility(status) }
                            onCampaignListener?.invoke(it)
                        }
                    }

                    override fun onCampaignMetaData(data: IxmeRioPlayerCampaignConfig) {
                        campaignConfig.campaignId = data.campaignId
                        campaignConfig.liveStreamEdgeType = data.liveStreamEdgeType
                    }

                    override fun onCampaignStatusChanged(status: String?) {
                        // The status string must match an enum name exactly, and unknown values
                        // are ignored. Any status other than CLOSED clears the pending
                        // broadcast-ended flag, so only a CLOSED status that is still current when
                        // close arrives marks the dismissal.
                        val campaignStatus = IxmeRioPlayerCampaignStatus.values().firstOrNull { it.name == status } ?: return
                        pendingBroadcastEndedClose = campaignStatus == IxmeRioPlayerCampaignStatus.CLOSED
                        currentCampaignStatus = campaignStatus
                        updatePlaybackCampaignStatus(campaignStatus)
                        setLiveBadgeVisibility(campaignStatus)
                        // The host receives a campaign holding only the last known title and the
                        // new status.
                        onCampaignListener?.invoke(
                            IxmeRioPlayerCampaign(
                                title = playbackCampaign?.title,
                                campaignStatus = campaignStatus,
                            )
                        )
                    }

                    override fun onChangedActivityType(type: String) {
                        campaignConfig.activityType = type
                    }

                    override fun onPosterImage(posterImage: String?) {
                        debugIxmeRioLog("posterImage url = $posterImage")
                        posterImage?.let {
                            // The poster is applied only when the string is non-empty and
                            // private-live playback is not held.
                            if (posterImage.isNotEmpty() && !isPrivateLivePlaybackBlocked()) {
                                backgroundWebView?.setImage(it)
                            }
                        }
                    }

                    override fun onWebViewLoadingProgressChanged(progress: Int) {
                        debugIxmeRioLog("loading=$progress%")
                    }

                    override fun onWebViewPageFinished() {
                        debugIxmeRioLog("Preview landing finished")
                    }

                    override fun pause() {
                        this@IxmeRioPreview.pause()
                    }

                    override fun play() {
                        this@IxmeRioPreview.play()
                    }

                    override fun playVideoByWeb() {
                        this@IxmeRioPreview.play()
                    }

                    // Entering the password unblocks playback, hides the overlay and then prepares
                    // and plays the stream stored while playback was held.
                    override fun onEnteredPrivateCampaign() {
                        previewPrivateCampaignEntered = true
                        updatePrivateLiveOverlayVisibility()
                        prepareAndPlayPrivatePreviewFromEntered()
                    }

                    // A null URL stops playback, emits Stopped and hides the player. While
                    // playback is held, a new URL is only stored as a web-origin stream, and it is
                    // stored again when the player is not visible. Otherwise a URL that differs
                    // from the current one is prepared and played at once, and the same URL is
                    // ignored.
                    override fun setLiveStreamUrl(url: String?) {
                        debugIxmeRioLog("liveStreamUrl = $url")
                        if (url == null) {
                            previewStream = null
                            notifyIsPlayingStopped()
                            playerView.stopVideo()
                            playerView.isGone = true
                            return
                        }
                        when {
                            isPrivateLivePlaybackBlocked() -> {
                                if (previewStream?.url != url || playerView.visibility != View.VISIBLE) {
                                    previewStream = PreviewStream(
                                        url = url,
                                        origin = PreviewStreamOrigin.WEBVIEW,
                                    )
                                }
                            }
                            else -> {
                                if (previewStream?.url != url) {
                                    prepareAndPlayPrivatePreviewFromWeb(url)
                                }
                            }
                        }
                    }

                    override fun videoInitialized() {
                        debugIxmeRioLog("Preview VideoInitialized")
                    }

                    override fun willRedirectCampaign(newCampaignKey: String) {
                        campaignKey = newCampaignKey
                    }
                })
                webViewParent.addView(this)
            }
        }

        // The poster view is created under the same rule as the web view: when it is missing or
        // detached from its container.
        if (backgroundWebView == null || backgroundWebViewParent.indexOfChild(backgroundWebView) < 0) {
            backgroundWebView = IxmeRioWebViewPosterImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                backgroundWebViewParent.addView(this)
            }
        }
    }

    fun pause() {
        playerView.pauseVideo()
    }

    /**
     * Does nothing while a private live is held and no password has been entered.
     */
    fun play() {
        if (privateLiveBlocksPreviewPlayback && !previewPrivateCampaignEntered) {
            return
        }
        playerView.playVideo()
    }

    /**
     * Builds the landing URL with preview=1, plus useLiveUrlOnPreview=1 for the LIVE resolution
     * type. It then prepares without the auto-play callback that start passes. Missing keys throw
     * before anything changes.
     */
    @Throws(IxmeRioCommonError::class)
    fun prepare() {
        val accessKey = getAccessKey() ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY)
        val campaignKey = this.campaignKey ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CAMPAIGN_KEY)
        val landingUrl = IxmeRio.makeLandingUrl(accessKey, campaignKey, referrer).appendQueryParameters(mapOf("preview" to "1"))
        prepare(
            previewUrl = if (resolutionType == IxmeRioPreviewResolutionType.LIVE) landingUrl.appendQueryParameters(mapOf("useLiveUrlOnPreview" to "1")) else landingUrl,
        )
    }

    /**
     * Cancels the pending jobs and emits Stopped if playing. It then resets the playback info,
     * detaches the player listener, removes the transition overlay and releases the player.
     * Because the listener is already detached, STATE_IDLE is sent to the host by hand, and only
     * when a player had been initialized, so a repeated release sends it once.
     */
    fun release() {
        prepareJob?.cancel()
        prepareJob = null
        refreshJob?.cancel()
        refreshJob = null
        pipTransitionOverlayJob?.cancel()
        pipTransitionOverlayJob = null
        notifyIsPlayingStopped()
        resetPlaybackInfoState()
        clearPlayerListener()
        hideInAppPipTransitionOverlay()
        clearPipTransitionLayoutListener()
        val wasInitialized = playerView.isInitPlayer()
        playerView.releasePlayer()
        if (wasInitialized) {
            onPlaybackStateChanged?.onState(IxmeRioExoPlayer.State.STATE_IDLE)
        }
    }

    /**
     * Prepares the current stream again and plays it. With no stream stored, or while a private
     * live is held, nothing happens.
     */
    fun retry() {
        if (privateLiveBlocksPreviewPlayback && !previewPrivateCampaignEntered) {
            return
        }
        debugIxmeRioLog("retry : previewStreamUrl=${previewStream?.url}")
        previewStream?.let {
            prepareVideo(it)
            playerView.playVideo()
        }
    }

    /**
     * Wraps a single event in a trace request that carries the campaign id, activity type and edge
     * type known at the time of the call.
     */
    internal fun sendEventTrace(
        eventName: String?,
        eventCategory: IxmeRioEvent.EventCategory?,
        eventType: IxmeRioEvent.EventType?,
        sessionId: String?,
        values: List<Any>? = null,
    ) {
        val traceRequest = IxmeRioPlayerEventTraceRequest(
            events = listOf(
                IxmeRioPlayerCampaignEventTraceInfo(
                    eventCategory = eventCategory?.name,
                    eventName = eventName,
                    eventType = eventType?.name,
                    valueParams = values,
                )
            ),
            campaignId = campaignConfig.campaignId,
            ixmerioSessionId = sessionId,
            activityType = campaignConfig.activityType,
            liveStreamEdgeType = campaignConfig.liveStreamEdgeType,
        )
        IxmeRioEvent.sendPlayerEventTrace(traceRequest)
    }

    fun setCampaignKey(campaignKey: String?) {
        this.campaignKey = campaignKey
    }

    /**
     * A null configuration is ignored. The position and the offsets, converted from dp to px, are
     * applied first. The image source is then chosen: blank uses the built-in icon, http or https
     * is loaded, text starting with "<svg" is treated as inline SVG, and anything else falls back
     * to the built-in icon.
     */
    fun setCloseButtonConfig(config: IxmeRioPreviewData.CloseButtonConfig?) {
        if (config == null) return
        applyCloseButtonPosition(config.position)
        closeButton.translationX = (config.offsetX ?: 0f).toPx(context)
        closeButton.translationY = (config.offsetY ?: 0f).toPx(context)

        val imageStr = config.imageStr?.trim()
        when {
            imageStr.isNullOrBlank() -> {
                applyDefaultCloseButton(config)
            }

            imageStr.startsWith(URL_SCHEME_HTTP) || imageStr.startsWith(URL_SCHEME_HTTPS) -> {
                loadCloseButtonImage(imageStr, config)
            }

            imageStr.startsWith(SVG_TAG_PREFIX) -> {
                loadCloseButtonFromVectorString(imageStr, config)
            }

            else -> {
                applyDefaultCloseButton(config)
            }
        }
    }

    /**
     * Enabling registers one content observer on system settings, descendants included, and a
     * second enable while one exists does nothing. The flag is set to true even when no lifecycle
     * owner resolves and no observer is registered.
     */
    fun setEnabledVolumeKey(isEnable: Boolean) {
        if (isEnable) {
            if(volumeObserver != null) return
            this.resolveLifecycleOwner()?.let { owner ->
                val scope = owner.lifecycleScope
                volumeObserver = IxmeRioVolumeObserver(
                    context,
                    { scope.launch { videoUnmutedCallback(Unit) } },
                    { scope.launch { videoMutedCallback(Unit) } }
                ).also {
                    context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI ,true,it)
                }
            }
        } else {
            volumeObserver?.let {
                context.contentResolver.unregisterContentObserver(it)
                volumeObserver = null
            }
        }
        isEnabledVolumeKey = isEnable
    }

    fun setHandler(handler: IxmeRioHandler?) {
        this.handler = handler
    }

    /**
     * Removes the observer from the previous owner first, so only one lifecycle drives play, pause
     * and destroy.
     */
    fun setLifecycleObserver(owner: LifecycleOwner){
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(observer)
    }

    /**
     * Only changes the volume and the flag; the muted and unmuted analytics are sent by the volume
     * observer callbacks.
     */
    fun setMuted(isMuted: Boolean) {
        when {
            isMuted -> {
                playerView.setVolume(0f)
            }
            else -> {
                playerView.setVolume(1f)
            }
        }
        this.isMuted = isMuted
    }

    fun setOnBrandListener(listener: OnBrandListener) {
        onBrandListener = listener
    }

    fun setOnCampaignListener(listener: OnCampaignListener) {
        onCampaignListener = listener
    }

    /**
     * Wraps every listener so that the analytics source is set to SDK_PREVIEW before the host's
     * click runs. A null listener still installs a non-null wrapper, which leaves the view
     * clickable.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { view ->
            listener?.let {
                IxmeRio.setFromForAnalytics(IxmeRioAnalytics.From.SDK_PREVIEW)
                it.onClick(view)
            }
        }
    }

    fun setOnCloseButtonClickListener(listener: OnCloseButtonClickListener) {
        this.onCloseButtonClickListener = listener
    }

    fun setOnCloseListener(listener: OnCloseListener) {
        this.onCloseListener = listener
    }

    fun setOnDimensionRatioListener(listener: OnDimensionRatioListener) {
        onDimensionRatioListener = listener
    }

    fun setOnInitializeListener(listener: OnInitializeListener) {
        onInitializeListener = listener
    }

    fun setOnPlaybackEventListener(listener: OnPlaybackEventListener) {
        onPlaybackEventListener = listener
    }

    fun setOnPlaybackStateChanged(listener: OnPlaybackStateChanged) {
        onPlaybackStateChanged = listener
    }

    fun setOnRenderedFirstFrameListener(listener: OnRenderedFirstFrameListener) {
        onRenderedFirstFrameListener = listener
    }

    fun setPostCampaignImageVisible(isEnable: Boolean) {
        isPostCampaignImageVisible = isEnable
    }

    fun setRadius(radius: Float) {
        setCornerRounded(radius)
        playerView.setCornerRounded(radius)
        backgroundWebView?.setCornerRounded(radius)
        transitionImageView.setCornerRounded(radius)
        pipTransitionImageView.setCornerRounded(radius)
        backgroundTopDim.setCornerRounded(radius)
        privateLiveOverlayImage.setCornerRounded(radius)
    }

    fun setReferrer(referrer: String?) {
        this.referrer = referrer
    }

    /**
     * FIT sets a size of 0, which ConstraintLayout treats as match-constraints, so the container
     * follows the dimension ratio set by onAspectRatio; the error image scales the same way. Every
     * other mode fills the parent and zooms the video.
     */
    fun setResizeMode(resizeMode: IxmeRioResizeMode) {
        val layoutParam = previewParent.layoutParams as? ConstraintLayout.LayoutParams ?: return
        when (resizeMode) {
            IxmeRioResizeMode.FIT -> {
                playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                errorImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParam.width = 0
                layoutParam.height = 0
            }
            else -> {
                playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                errorImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        previewParent.layoutParams = layoutParam
    }

    fun setResolutionType(type : IxmeRioPreviewResolutionType){
        this.resolutionType = type
    }

    /**
     * Uses the stored access key and campaign key, and throws before anything starts if either is
     * missing.
     */
    @Throws(IxmeRioCommonError::class)
    fun start() {
        val accessKey = getAccessKey() ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY)
        val campaignKey = this.campaignKey ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CAMPAIGN_KEY)
        start(accessKey, campaignKey, referrer)
    }

    fun stop() {
        playerView.stopVideo()
    }

    /**
     * Visibility is applied from a global layout listener, so it is set again on every layout
     * pass. A later change to the button's visibility made elsewhere is overwritten at the next
     * layout. Only isUse decides the visibility; the multi-window check affects canUseCloseButton
     * alone.
     */
    fun useCloseButton(isUse: Boolean) {
        canUseCloseButton = isUse || (context as? Activity)?.isInMultiWindowMode == true
        this.resolveLifecycleOwner()?.lifecycleScope?.launch {
            closeButtonLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
            closeButtonLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                closeButton.visibility = if (isUse) View.VISIBLE else View.GONE
            }
            viewTreeObserver.addOnGlobalLayoutListener(closeButtonLayoutListener)
        } ?: run {
            closeButton.visibility = if (!isUse) View.GONE else View.VISIBLE
        }
    }

    fun start(accessKey: String, campaignKey: String) {
        start(accessKey, campaignKey, null)
    }

    /**
     * The access key is stored globally before the URL is built. A pending player hide from an
     * earlier destroy is cancelled so that it cannot hide the new stream. The callback plays the
     * video once the response stream has been prepared.
     */
    fun start(accessKey: String, campaignKey: String, referrer: String?) {
        IxmeRioCommon.setAccessKey(accessKey)
        this.campaignKey = campaignKey

        var previewUrl = IxmeRio.makeLandingUrl(accessKey, campaignKey, referrer).appendQueryParameters(mapOf("preview" to "1"))
        if (resolutionType == IxmeRioPreviewResolutionType.LIVE) previewUrl = previewUrl.appendQueryParameters(mapOf("useLiveUrlOnPreview" to "1"))
        playerHideJob?.cancel()
        prepare(previewUrl) {
            playVideo()
        }
    }

    /**
     * Re-registers the lifecycle observer when the preview was destroyed, recreates the web views,
     * initializes the player and reattaches the listener. It then resets all per-session state
     * before fetching. The landing URL is loaded into the web view immediately, in parallel with
     * the HTTP fetch.
     */
    private fun prepare(previewUrl: String?, onLiveUrlPrepared: ((String) -> Unit)? = null) {
        val accessKey = getAccessKey() ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY)
        val campaignKey = this.campaignKey ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CAMPAIGN_KEY)
        val wasDestroyed = isDestroyed
        isDestroyed = false
        if (wasDestroyed) {
            lifecycleOwner?.let(::setLifecycleObserver)
        }
        onPreviewAttachedToWindow()
        initializePlayer()
        addPlayerListener()
        // Player stalls are routed to maybeEmitLiveNotBroadcasting, which reports them only while
        // the candidate conditions hold.
        playerView.onLiveStreamStalled = {
            maybeEmitLiveNotBroadcasting()
        }
        previewStream = null
        previewPrivateCampaignEntered = false
        privateLiveBlocksPreviewPlayback = false
        privateLiveImageUrl = null
        privateLiveOverlayImage.isGone = true
        hasRenderedFrameThisSession = false
        pendingRenderedFirstFrameCallback = false
        currentCampaignStatus = null
        // An earlier fetch is cancelled, so only the latest prepare can set the stream.
        prepareJob?.cancel()
        prepareJob = this.resolveLifecycleOwner()?.lifecycleScope?.launch {
            // The fetch runs on the IO dispatcher. A null response ends the prepare without any
            // event or error.
            val campaign = withContext(Dispatchers.IO) {
                IxmeRio.makeCommonHttpClient().getPreviewLive(accessKey, campaignKey)
            } ?: return@launch
            campaignConfig.campaignId = campaign.campaignId
            campaignConfig.activityType = campaign.activityType
            campaignConfig.inAppPipOverlayConfig = campaign.previewDisplays

            currentCampaignStatus = campaign.campaignStatus
            // The overlay is built from the response's display settings before the stream is
            // chosen, so badges and text boxes appear even when no stream URL follows.
            setCustomPipOverlay()
            sendEventTrace(
                eventName = "PREVIEW_SHOW",
                eventCategory = IxmeRioEvent.EventCategory.PREVIEW,
                eventType = IxmeRioEvent.EventType.SYSTEM,
                sessionId = ixmerioSessionId,
            )

            // LIVE uses liveUrl and PREVIEW uses previewLiveUrl. A missing or blank URL may report
            // an error and ends the coroutine.
            val finalLiveUrl = when (resolutionType) {
                IxmeRioPreviewResolutionType.LIVE -> campaign.liveUrl?.takeIf { it.isNotBlank() } ?: run {
                    maybeEmitNoPlayableStreamUrl(campaign)
                    return@launch
                }
                IxmeRioPreviewResolutionType.PREVIEW -> campaign.previewLiveUrl?.takeIf { it.isNotBlank() } ?: run {
                    maybeEmitNoPlayableStreamUrl(campaign)
                    return@launch
                }
            }
            // Without an aspect ratio in the response, the coroutine returns here, and the stream
            // is then prepared only through the web view callback.
            onDimensionRatioListener?.onRatio(campaign.videoAspectRatio ?: return@launch)

            // A held private live stops here after the stream is stored, leaving the overlay image
            // on screen.
            if (applyPrivateLiveState(
                    isPrivateLive = campaign.privateLive == true,
                    privateLiveImageUrl = campaign.privateLiveImageUrl,
                    previewLiveUrl = finalLiveUrl,
                )) {
                return@launch
            }

            // Skips preparing when the web view has already delivered the same URL.
            if (previewStream?.url == finalLiveUrl) return@launch
            prepareVideo(
                PreviewStream(
                    url = finalLiveUrl,
                    origin = PreviewStreamOrigin.RESPONSE,
                )
            )
            onLiveUrlPrepared?.invoke(finalLiveUrl)
        }
        debugIxmeRioLog("preview landing url = $previewUrl")
        IxmeRio.sendEvent(context, "player_start", IxmeRioLog.Feature.ACTION, mapOf("type" to "preview"))
        webView?.setLandingUrl(previewUrl)
        errorImageView.visibility = View.INVISIBLE
    }

    private fun prepareAndPlayPrivatePreviewFromEntered() {
        prepareVideo(previewStream ?: return)
        playPreparedStreamVisible()
    }

    private fun prepareAndPlayPrivatePreviewFromWeb(liveStreamUrl: String) {
        prepareVideo(
            PreviewStream(
                url = liveStreamUrl,
                origin = PreviewStreamOrigin.WEBVIEW,
            )
        )
        playPreparedStreamVisible()
    }

    /**
     * Stores the stream as current even when no playback URL can be built. A response-origin URL
     * gets preview=1, and then the common network header map is appended as query parameters. A
     * null result from that append prepares nothing.
     */
    private fun prepareVideo(previewStream: PreviewStream?) {
        previewStream?.let { stream ->
            val rawUrl = stream.url
            this.previewStream = stream
            val resolvedUrl = if (stream.appendPreviewQuery) {
                rawUrl.appendQueryParameters(mapOf("preview" to "1"))
            } else {
                rawUrl
            }
            val playbackUrl = resolvedUrl.appendQueryParameters(IxmeRioCommonNetwork.header) ?: return
            playerView.prepareVideo(playbackUrl)
        }
    }

    /**
     * Called from release, so every new session starts with no campaign, no brand, zero duration
     * and no deferred frame callback.
     */
    private fun resetPlaybackInfoState() {
        playbackCampaign = null
        playbackBrand = null
        playbackDurationSnapshot = PlaybackDurationSnapshot(0L, null)
        pendingRenderedFirstFrameCallback = false
    }

    /**
     * Does nothing while a span is already running, so a repeated playing signal cannot move the
     * start of the span forward.
     */
    private fun resumePlaybackDuration() {
        val durationSnapshot = playbackDurationSnapshot
        if (durationSnapshot.resumedAtElapsedRealtimeMs != null) return
        playbackDurationSnapshot = durationSnapshot.copy(
            resumedAtElapsedRealtimeMs = SystemClock.elapsedRealtime(),
        )
    }

    /**
     * Hides the player one second after the job starts, unless start cancels the job first.
     */
    private fun scheduleHidePlayerView() {
        playerHideJob?.cancel()
        playerHideJob = resolveLifecycleOwner()?.lifecycleScope?.launch {
            delay(1000L)
            playerView.isGone = true
        }
    }

    /**
     * Builds the custom overlay from the previewDisplays of the HTTP response. The dim view is
     * stretched, the badge and text box are configured, and the layout is refreshed before the dim
     * is shown or hidden.
     */
    private fun setCustomPipOverlay() {
        // previewDisplays가 없으면 무시
        val overlayConfig = campaignConfig.inAppPipOverlayConfig ?: return

        setupParentContainer()
        overlayConfig.badge?.let { setupBadge(it) }
        overlayConfig.textBox?.let { setupTextBox(it) }

        refreshLayout()
        refreshTopDimVisibility()
    }

    /**
     * The top dim shows when the badge or the text box is visible, and hides when neither is.
     */
    private fun refreshTopDimVisibility() {
        val isBadgeVisible = (findViewById<View>(R.id.viewIxmeRioCustomBadge))?.isVisible == true
        val isTextBoxVisible = (findViewById<View>(R.id.viewIxmeRioCustomTextBox))?.isVisible == true
        backgroundTopDim.isGone = !isBadgeVisible && !isTextBoxVisible
    }

    /**
     * Stretches the dim view to the full height of the preview by pinning it to both the top and
     * the bottom of the parent.
     */
    private fun setupParentContainer() {
        val parentLayout = findViewById<View>(R.id.viewPreviewIxmerioBackgroundTopDim) ?: return
        val parentParams = parentLayout.layoutParams
        if (parentParams is ConstraintLayout.LayoutParams) {
            parentParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            parentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            parentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            parentLayout.layoutParams = parentParams
        }
    }

    /**
     * Does nothing when the layout has no badge view. Otherwise the badge is shown only for active
     * badge data on an on-air campaign, and the dim is recomputed.
     */
    private fun setLiveBadgeVisibility(campaignStatus: IxmeRioPlayerCampaignStatus){
        val badgeImageView = findViewById<ImageView>(R.id.viewIxmeRioCustomBadge) ?: return

        val hasBadgeData = campaignConfig.inAppPipOverlayConfig?.badge?.active == true
        // 배지는 ONAIR 상태에서만 노출된다.
        val shouldShowBadge = hasBadgeData
            && campaignStatus == IxmeRioPlayerCampaignStatus.ONAIR
        badgeImageView.isGone = !shouldShowBadge
        refreshTopDimVisibility()
    }

    /**
     * The width is the smaller of width and maxWidth, and a missing value counts as 0. For
     * example, a width of 120 with a maxWidth of 80 gives 80, while a missing maxWidth gives 0 and
     * skips the badge. Visibility is left to setLiveBadgeVisibility.
     */
    private fun setupBadge(badgeData: IxmeRioBadgeParams) {
        val badgeImageView = findViewById<ImageView>(R.id.viewIxmeRioCustomBadge) ?: return

        val imageUrl = badgeData.imageUrl?.takeIf { it.isNotBlank() } ?: return

        val width = minOf(badgeData.size?.width ?: 0, badgeData.size?.maxWidth ?: 0)
        val height = badgeData.size?.height ?: 0
        if (width <= 0 || height <= 0) {
            return  // 크기가 0이면 이미지 로드하지 않음
        }
        val align = badgeData.layout.getSafeAlignment()
        val padding = badgeData.layout.getSafePadding()

        badgeImageView.configureBadgeView(width, height, align, padding)

        resolveLifecycleOwner()?.lifecycleScope?.launch {
            Coil.imageLoader(context).execute(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .size(width, height)
                    .target(badgeImageView)
                    .build()
            )
        }
    }

    /**
     * Missing font or box values fall back to 0 or transparent. The text box is shown only when
     * its data is explicitly active.
     */
    private fun setupTextBox(textBoxData: IxmeRioTextBoxParams) {
        val textBoxTextView = findViewById<TextView>(R.id.viewIxmeRioCustomTextBox) ?: return

        val fontSize = textBoxData.font?.size?.toFloat() ?: 0f
        val fontColor = textBoxData.font?.color?.parseColorSafely() ?: Color.TRANSPARENT
        val fontBgColor = textBoxData.box?.backgroundColor?.parseColorSafely() ?: Color.TRANSPARENT
        val borderRadius = textBoxData.box?.borderRadius ?: 0
        val paddingX = textBoxData.box?.paddingX ?: 0
        val paddingY = textBoxData.box?.paddingY ?: 0

        val align = textBoxData.layout.getSafeAlignment()
        val padding = textBoxData.layout.getSafePadding()

        textBoxTextView.configureTextBoxView(textBoxData.active==true, textBoxData.text, fontSize, fontColor, fontBgColor, borderRadius, paddingX, paddingY, align, padding)

        textBoxTextView.isGone = textBoxData.active != true
    }

    /**
     * Shows the transition bitmap kept by IxmeRio over the preview. A usable bitmap is shown at
     * once with FIT_XY when this view has a size. If the view has no size yet, the view is made
     * invisible and the bitmap is shown after the next layout. Otherwise the code polls for a
     * bitmap.
     */
    private fun showInAppPipTransitionOverlayIfNeeded() {
        val existingBitmap = IxmeRio.getInAppPipTransitionBitmap()
        if (existingBitmap != null && !existingBitmap.isRecycled && existingBitmap.width > 0 && existingBitmap.height > 0) {
            if (width != 0 && height != 0) {
                pipTransitionImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                pipTransitionImageView.setImageBitmap(existingBitmap)
                pipTransitionImageView.isVisible = true
                pipTransitionImageView.scaleType = ImageView.ScaleType.FIT_XY
                return
            }
            // 아직 레이아웃되지 않았으면 레이아웃 이후에 표시
            isInvisible = true
            pipTransitionLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    pipTransitionLayoutListener = null
                    pipTransitionImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    pipTransitionImageView.setImageBitmap(existingBitmap)
                    pipTransitionImageView.isVisible = true
                    pipTransitionImageView.scaleType = ImageView.ScaleType.FIT_XY
                    (parent as? View)?.isVisible = true
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(pipTransitionLayoutListener)
            return
        }
        pipTransitionOverlayJob?.cancel()
        // 전환용 비트맵이 준비될 때까지 일정 간격으로 재시도
        pipTransitionOverlayJob = resolveLifecycleOwner()?.lifecycleScope?.launch {
            // Tries up to 20 times, waiting 50 ms before each try after the first, which is at
            // most 950 ms of waiting, and stops at the first bitmap that is not recycled and has a
            // size.
            val bitmap = generateSequence(0) { it + 1 }
                .take(BITMAP_SHOW_MAX_ATTEMPTS)
                .firstNotNullOfOrNull { attempt ->
                    if (attempt > 0) delay(BITMAP_SHOW_RETRY_DELAY_MS)
                    IxmeRio.getInAppPipTransitionBitmap()
                        ?.takeIf { !it.isRecycled && it.width > 0 && it.height > 0 }
                } ?: return@launch
            // A nearly square bitmap is cropped, and any other is fitted. For example, 1080 by
            // 1000 gives a ratio of 1.08, which lies inside 0.9 to 1.1, so CENTER_CROP is used;
            // 1920 by 1080 gives 1.78, so FIT_CENTER is used.
            val ratio = bitmap.width.toFloat() / (bitmap.height.toFloat().takeIf { it > 0f } ?: 1f)
            pipTransitionImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            pipTransitionImageView.setImageBitmap(bitmap)
            pipTransitionImageView.isVisible = true
            pipTransitionImageView.scaleType =
                if (ratio >= ASPECT_RATIO_SQUARE_THRESHOLD_MIN && ratio <= ASPECT_RATIO_SQUARE_THRESHOLD_MAX) {
                    ImageView.ScaleType.CENTER_CROP
                } else {
                    ImageView.ScaleType.FIT_CENTER
                }
        }
    }

    /**
     * Feeds the player's actual state through the same path as onIsPlayingChanged, so a missed
     * callback is caught up on READY or on the first frame.
     */
    private fun syncPlayingStateFromPlayerIfNeeded() {
        applyIsPlayingChanged(playerView.isPlaying())
    }

    private fun updatePlaybackBrand(brand: IxmeRioPlayerBrand) {
        playbackBrand = brand
    }

    private fun updatePlaybackCampaign(campaign: IxmeRioPlayerCampaign) {
        playbackCampaign = campaign
    }

    /**
     * Keeps only the previous title, so any other campaign fields stored earlier are dropped when
     * the status changes.
     */
    private fun updatePlaybackCampaignStatus(status: IxmeRioPlayerCampaignStatus) {
        val previousCampaign = playbackCampaign
        playbackCampaign = IxmeRioPlayerCampaign(
            title = previousCampaign?.title,
            campaignStatus = status,
        )
    }

    /**
     * The overlay is visible only while private-live playback is held. The image URL is loaded
     * asynchronously into it, and a missing URL leaves it blank.
     */
    private fun updatePrivateLiveOverlayVisibility() {
        if (!isPrivateLivePlaybackBlocked()) {
            privateLiveOverlayImage.isGone = true
            return
        }
        privateLiveOverlayImage.isVisible = true
        val imageUrl = privateLiveImageUrl
        if (!imageUrl.isNullOrEmpty()) {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(privateLiveOverlayImage)
                    .build()
            )
        } else {
            privateLiveOverlayImage.setImageDrawable(null)
        }
    }

    @Keep
    fun interface OnBrandListener {
        fun invoke(data: IxmeRioPlayerBrand)
    }

    @Keep
    fun interface OnCampaignListener {
        fun invoke(data: IxmeRioPlayerCampaign)
    }

    @Keep
    fun interface OnCloseButtonClickListener {
        fun onCloseButtonClicked(view: IxmeRioPreview)
    }

    @Keep
    fun interface OnCloseListener {
        fun onClosed(view: IxmeRioPreview)
    }

    @Keep
    fun interface OnDimensionRatioListener {
        fun onRatio(ratio: String)
    }

    @Keep
    fun interface OnInitializeListener {
        fun onInit(view: IxmeRioPreview)
    }

    /**
     * Receives each playback event together with the snapshot of the playback info taken when the
     * event was emitted.
     */
    @Keep
    fun interface OnPlaybackEventListener {
        fun handlePlaybackEvent(event: IxmeRioPreviewPlaybackEvent)
    }

    @Keep
    fun interface OnPlaybackStateChanged {
        fun onState(state: IxmeRioExoPlayer.State)
    }

    @Keep
    fun interface OnRenderedFirstFrameListener {
        fun onRendered()
    }

    companion object {
        private const val PREVIEW_TAG = "ixmerio_preview_tag"
        private const val IN_APP_PREVIEW_TAG = "ixmerio_in_app_preview_tag"
        /**
         * The marker that separates a data URI's header from its base64 payload in
         * loadCloseButtonImage.
         */
        private const val BASE64_DELIMITER = "base64,"
        private const val ASPECT_RATIO_SQUARE_THRESHOLD_MIN = 0.9f
        private const val ASPECT_RATIO_SQUARE_THRESHOLD_MAX = 1.1f
        private const val RATIO_TIMEOUT_MS = 3000L
        /**
         * The attempt limit and the retry delay bound how long the transition overlay waits for a
         * bitmap.
         */
        private const val BITMAP_SHOW_MAX_ATTEMPTS = 20
        private const val BITMAP_SHOW_RETRY_DELAY_MS = 50L
        /**
         * The close button size, in dp, used when the configuration gives no width or height.
         */
        private const val DEFAULT_CLOSE_BUTTON_SIZE_DP = 24
        private const val URL_SCHEME_HTTP = "http://"
        private const val URL_SCHEME_HTTPS = "https://"
        private const val SVG_TAG_PREFIX = "<svg"
        private const val SVG_DATA_URI_PREFIX = "data:image/svg+xml"
        private const val SVG_DATA_URI_FORMAT = "data:image/svg+xml;base64,%s"
        private const val SVG_FILE_EXTENSION = ".svg"

        /**
         * Resets the SDK status and detaches onCloseListener before invoking it, so the listener
         * runs at most once even though destroy follows.
         */
        private fun IxmeRioPreview.close() {
            IxmeRio.setStatus(IxmeRio.Status.None)
            val listener = onCloseListener
            onCloseListener = null
            listener?.onClosed(this)
            destroy()
        }

        /**
         * Works exactly as close does: it resets the status, invokes the detached close listener
         * once and destroys the preview.
         */
        private fun IxmeRioPreview.dismiss() {
            IxmeRio.setStatus(IxmeRio.Status.None)
            val listener = onCloseListener
            onCloseListener = null
            listener?.onClosed(this)
            destroy()
        }

        @JvmStatic
        fun hidePopup() {
            IxmeRioBasePreview.innerHidePopup()
        }

        @JvmStatic
        fun resetTransitioningFlag() {
            IxmeRioBasePreview.setTransitioningToFullscreen(false)
        }

        /**
         * 저장된 프리뷰 옵션으로 인앱 프리뷰 팝업을 띄운다.
         */
        @JvmStatic
        fun showInAppPopupInternal(activity: Activity) {
            // Returns silently when no preview options are stored. An earlier in-app preview found
            // by its tag is destroyed and removed, and any shown popup is hidden before the new
            // wrapper is built. If no access key is set, it returns after the PiP switch listener
            // has fired, and no popup is shown. The preview starts only when the popup runs its
            // initializer, and its resume, pause, dismiss and destroy hooks drive the preview.
            val options = IxmeRio.getPreviewOptions() ?: return

            // 기존 in-app preview 제거
            val decorView = activity.window.decorView as ViewGroup
            decorView.findViewWithTag<IxmeRioPreview>(IN_APP_PREVIEW_TAG)?.let { existingPreview ->
                existingPreview.destroy()
                existingPreview.parent?.let { parent ->
                    (parent as? ViewGroup)?.removeView(existingPreview)
                }
            }

            // 기존 플레이어 팝업 숨기기
            IxmeRioBasePreview.innerHidePopup()

            // Preview wrapper 레이아웃 생성
            val layoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val wrapperView =
                layoutInflater.inflate(R.layout.view_player_preview_wrapper_ixmerio, null)
            val preview: IxmeRioPreview? =
                wrapperView.findViewById<IxmeRioPreview?>(R.id.preview)?.apply {
                    tag = IN_APP_PREVIEW_TAG
                }
            wrapperView.isInvisible = true
            IxmeRio.getOnPipSwitchListener()?.onSwitch()
            val jwt = IxmeRioCommon.getAccessKey() ?: return
            IxmeRioBasePreview.innerShowPopup(
                activity = activity,
                height = options.height,
                width = options.width,
                videoUrls = listOf(jwt, options.campaignKey),
                marginTop = options.marginTop,
                marginBottom = options.marginBottom,
                marginLeft = options.marginLeft,
                marginRight = options.marginRight,
                canVibrated = options.canVibrated,
                enabledSwipeOut = options.enabledSwipeOut,
                position = options.position,
                onClickListener = options.onClickListener,
                _innerView = wrapperView,
                _innerInitialize = {
                    preview?.setCampaignKey(options.campaignKey)
                    preview?.start()
                },
                _innerOnResumeAction = { preview?.play() },
                _innerOnPauseAction = { preview?.pause() },
                _innerClickAction = {},
                _innerDismissAction = { preview?.destroy() },
                _innerDestroyAction = { preview?.destroy() },
            )
        }

        /**
         * Returns the preview already shown when its campaign key matches and it is playing.
         * Otherwise it destroys the preview tagged in the decor view, hides the current popup and
         * builds a new wrapper. With no access key set, it returns the new preview without showing
         * any popup. The preview starts only once the popup runs its initializer.
         */
        @JvmStatic
        fun showPopup(activity: Activity, data : IxmeRioPreviewData) : IxmeRioPreview?{
            val decorView = activity.window.decorView as ViewGroup
            val currentPreview = decorView.findViewWithTag<IxmeRioPreview?>(PREVIEW_TAG)

            val showingPreview = IxmeRioBasePreview.getShowingContentView()?.findViewById<IxmeRioPreview>(R.id.preview)
            if (showingPreview != null && showingPreview.campaignKey == data.campaignKey && showingPreview.isPlaying()) {
                return showingPreview
            }

            currentPreview?.let { preview ->
                preview.destroy()
                preview.parent?.let { parent ->
                    (parent as? ViewGroup)?.removeView(preview)
                }
            }

            IxmeRioBasePreview.innerHidePopup()

            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val wrapperView = layoutInflater.inflate(R.layout.view_player_preview_wrapper_ixmerio, null)
            val preview: IxmeRioPreview? = wrapperView.findViewById<IxmeRioPreview?>(R.id.preview)?.apply {
                tag = PREVIEW_TAG
            }
            wrapperView.isInvisible = true

            val accessKey = IxmeRioCommon.getAccessKey() ?: return preview
            IxmeRioBasePreview.innerShowPopup(
                activity = activity,
                height = data.height,
                width = data.width,
                videoUrls = listOf(accessKey, data.campaignKey),
                marginTop = data.marginTop,
                marginBottom = data.marginBottom,
                marginLeft = data.marginLeft,
                marginRight = data.marginRight,
                canVibrated = data.canVibrated,
                enabledSwipeOut = data.enabledSwipeOut,
                _innerInitialize = {
                    preview?.setCampaignKey(data.campaignKey)
                    preview?.start()
                },
                position = data.position,
                onClickListener = data.onClickListener,
                _innerView = wrapperView,
                _innerOnResumeAction = { preview?.play() },
                _innerOnPauseAction = { preview?.pause() },
                _innerClickAction = {},
                _innerDismissAction = { preview?.destroy() },
                _innerDestroyAction = { preview?.destroy() },
            )

            return preview
        }
    }

}
