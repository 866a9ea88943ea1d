/*
 * Shows a small floating preview that autoplays short-form video, either through an
 * ExoPlayer-based view or a web-based YouTube view chosen by `type`. It reports preview events
 * either to a native handler or over the bridge interface. The public companion showPopup fetches
 * data (related first, then by id), flattens every card into (srn, url) pairs and configures a
 * freshly inflated preview. It then hands the preview to IxmeRioBasePreview together with
 * callbacks whose bodies start, pause, resume, click, close and destroy it. `type` must be set
 * before start(), otherwise every play, pause and mute dispatcher does nothing. shortsList must
 * stay index-aligned with the player's media items so that currentMediaItemIndex picks the right
 * item for events.
 */
package cloud.ixmerio.sdk.shorts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.appendQueryParameters
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.emptyIxmeRioLog
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.utils.IxmeRioVolumeObserver
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardType
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformSDKConfig
import cloud.ixmerio.sdk.network.response.IxmeRioShortsResultSource
import com.bumptech.glide.Glide
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A ConstraintLayout whose children come from a layout inflated lazily on first access; the init
 * block below triggers that inflation by touching transitionImageView inside init().
 */
@SuppressLint("ClickableViewAccessibility")
@Keep
class IxmeRioShortformPreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives native events only while isNativeEventTrace is true; when it is null, every
     * `_handler?.onEvent` call here does nothing.
     */
    private var _handler: IxmeRioShortformHandler? = null

    fun getShortformHandler(): IxmeRioShortformHandler? = _handler

    fun setHandler(handler: IxmeRioShortformHandler?) {
        _handler = handler
    }

    /**
     * Invoked from releaseVideo: for NORMAL inside the callback passed to releasePlayer, for
     * YOUTUBE right after the web view is released.
     */
    private var _onCloseListener: OnCloseListener? = null

    fun getOnCloseListener(): OnCloseListener? = _onCloseListener

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        _onCloseListener = onCloseListener
    }

    private var volumeObserver: IxmeRioVolumeObserver? = null
    /**
     * Enabling registers a settings observer whose two callbacks run the unmute and mute callbacks
     * on the lifecycle scope; this only happens when the context is a LifecycleOwner, yet the flag
     * is still stored as true otherwise.
     */
    var isEnabledVolumeKey = false
        set(value) {
            if (value) {
                // Prevents a second registration while an observer is already held; the field is
                // already true in that case.
                if (volumeObserver != null) return
                (context as? LifecycleOwner)?.let { owner ->
                    val scope = owner.lifecycleScope
                    val observer = IxmeRioVolumeObserver(
                        context,
                        { scope.launch { videoUnmutedCallback(Unit) } },
                        { scope.launch { videoMutedCallback(Unit) } }
                    )
                    // The `true` argument means changes under any descendant of Settings.System's
                    // content URI are delivered, not just the base URI.
                    context.contentResolver.registerContentObserver(
                        Settings.System.CONTENT_URI, true, observer
                    )
                    volumeObserver = observer
                }
            } else {
                // Clearing the reference lets a later enable register a fresh observer.
                volumeObserver?.let {
                    context.contentResolver.unregisterContentObserver(it)
                    volumeObserver = null
                }
            }
            // Written after registration, so the flag can read true with no observer behind it
            // when the context is not a LifecycleOwner.
            field = value
        }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; each
     * lazy lookup below reads from it.
     */
    private val view: View by lazy {
        LayoutInflater.from(context)
            .inflate(cloud.ixmerio.sdk.shorts.R.layout.view_short_form_preview_ixmerio, this, true)
    }
    private val previewParent: ConstraintLayout by lazy {
        // The `!!` makes any lookup throw if the inflated layout lacks that id.
        view.findViewById<ConstraintLayout>(R.id.viewShortsPreviewParent)!!
    }
    internal val playerView: IxmeRioExoPlayer by lazy {
        view.findViewById<IxmeRioExoPlayer>(R.id.viewShortsPreviewVideo)!!
    }
    internal val youtubeView: IxmeRioShortformYoutubeView by lazy {
        view.findViewById<IxmeRioShortformYoutubeView>(
            R.id.viewShortsPreviewYoutube
        )!!
    }
    private val posterImageView: ImageView by lazy {
        view.findViewById<ImageView>(R.id.viewShortsPreviewPoster)!!
    }
    private val transitionImageView: ImageView by lazy {
        view.findViewById<ImageView>(R.id.viewShortsPreviewTransitionImageView)!!
    }
    internal val backgroundTopDim: View by lazy {
        view.findViewById<View>(R.id.viewShortsBackgroundTopDim)!!
    }
    internal val closeButton: ImageView by lazy {
        view.findViewById<ImageView>(R.id.viewShortsCloseButton)!!
    }

    /**
     * Read by onRenderedFirstFrame, by the YouTube initialize listener and by the first-layout
     * listener in init(); only useCloseButton changes it.
     */
    private var canUseCloseButton = false
    /**
     * The setter applies mute or unmute to the current player before storing the value; before
     * `type` is set the dispatch does nothing, and initVideoPlayer reapplies the stored value
     * later.
     */
    var isMuted = true
        set(value) {
            if (value) {
                setVideoMute()
            } else {
                setVideoUnmute()
            }
            field = value
        }

    /**
     * Entry i is the shorts item whose card produced the i-th URL given to the player, so event
     * payloads use getOrNull on the player index; an index past the end yields a null item.
     */
    internal val shortsList: MutableList<IxmeRioShortformData> = mutableListOf()

    /**
     * Pairs of (srn, url), copied in start(); only the URLs are sent to the player, and the copy
     * is what onPlayerError re-prepares.
     */
    private val previewStreamUrls: MutableList<Pair<String, String>> = mutableListOf()

    /**
     * 비디오의 mute를 해제한다.
     */
    internal val videoUnmutedCallback: (Unit) -> Unit = {_ ->
        isMuted = false
        _handler?.onEvent(
            context,
            null,
            "VIDEO_UNMUTED",
            IxmeRioShortformMessageShortsInNative(
                shortsList.getOrNull(
                    playerView.currentMediaItemIndex
                ), playerView.currentMediaItemIndex
            ).toMap()
        )
    }

    /**
     * 비디오 Mute 처리를 한다.
     */
    internal val videoMutedCallback: (Unit) -> Unit = {_ ->
        isMuted = true
        _handler?.onEvent(
            context,
            null,
            "VIDEO_MUTED",
            IxmeRioShortformMessageShortsInNative(
                shortsList.getOrNull(
                    playerView.currentMediaItemIndex
                ), playerView.currentMediaItemIndex
            ).toMap()
        )
    }

    /**
     * Runs before the initializers declared further down (type, playerListener, observer), so type
     * is still null and initVideoPlayer does nothing player-specific here.
     */
    init {
        init()
    }

    /**
     * Attached by start() for NORMAL cards and again on ON_START; removed on ON_STOP through
     * clearListener.
     */
    private val playerListener = object: IxmeRioExoPlayer.Listener() {
        // Reports that the preview is shown for the item at the new player index, sent either to
        // the native handler or as a bridge message.
        override fun onMediaItemTransition(mediaItem: Uri?) {
            val shortsItem = shortsList.getOrNull(playerView.currentMediaItemIndex)
            // Read at event time, so changing isNativeEventTrace after start switches the channel
            // for later transitions.
            if (isNativeEventTrace) {
                (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    _handler?.onEvent(
                        context,
                        null,
                        "ON_SHORTFORM_PREVIEW_SHOWN",
                        IxmeRioShortformMessageShortsInNative(
                            shortsItem,
                            playerView.currentMediaItemIndex
                        ).toMap()
                    )
                }
                // Returning here keeps the native path from also sending the bridge message below.
                return
            }
            IxmeRioShortformBridgeInterface.sendMessage(
                IxmeRioShortformCustomerSendingMessage.ON_SHORTFORM_PREVIEW_SHOWN,
                IxmeRioShortformMessageOnShortformPreviewShown(shortsItem)
            )
        }

        override fun onPlaybackStateChanged(playbackState: IxmeRioExoPlayer.State) {
            // Only the ended state is acted on; the restart is skipped when the context is not a
            // LifecycleOwner.
            if (playbackState == IxmeRioExoPlayer.State.STATE_ENDED) {
                (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    // Restart the preview from the first item once playback has ended
                    playerView.seekTo(0, 0L)
                    playerView.playVideo()
                }

            }
        }

        // Any player error re-prepares the whole URL list and plays again from its start, not just
        // the failed item.
        override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
            debugIxmeRioLog("retry : previewStreamUrl=${previewStreamUrls}")

            playerView.prepareVideos(previewStreamUrls.map { it.second })
            playerView.playVideo()
        }

        // The dim behind the close button appears only once a frame is on screen and only when the
        // close button is enabled; YouTube previews do the same in their initialize listener.
        override fun onRenderedFirstFrame() {
            if (canUseCloseButton) {
                backgroundTopDim.visibility = View.VISIBLE
            } else {
                backgroundTopDim.visibility = View.GONE
            }
        }


    }

    /**
     * Registered through setLifecycleObserver. ON_START reattaches the listener and resumes,
     * ON_STOP detaches it and pauses, so no transition events arrive while stopped, and ON_DESTROY
     * releases, which leads to onClosed.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                addPlayerListener()
                playVideo()
            }
            Lifecycle.Event.ON_STOP -> {
                clearPlayerListener()
                pauseVideo()
            }
            Lifecycle.Event.ON_DESTROY -> {
                releaseVideo()
            }
            else -> {}
        }
    }

    private fun addPlayerListener() {
        playerView.addListener(playerListener)
    }

    /**
     * Puts all identity and attribution values into one JSON object sent as a single "payload"
     * query parameter. Custom entries are put last, so a custom key equal to a base key replaces
     * it. Example: custom {"youtubeId" to "abc"} adds "youtubeId":"abc" next to the base keys.
     */
    private fun appendShortformQueryParameter(
        builder: Uri.Builder,
        context: Context,
        custom: Map<String, Any?>
    ): Uri.Builder {
        // org.json removes a key when put receives null, so getters that return null simply leave
        // that key out of the payload.
        val payload = JSONObject()
            .put("ak", IxmeRioCommon.getAccessKey())
            .put("userJWT", IxmeRioCommon.getAuthToken())
            .put("guestUid", IxmeRioCommon.getGuestUid())
            .put("adIdentifier", IxmeRioCommon.getAdIdentifier())
            .put("gaId", IxmeRioCommon.getAdIdentifier())
            .put("anonId", IxmeRioCommon.getAnonId())
            .put("ceId", IxmeRioCommon.getCeId())
            .put("eSlSid", IxmeRioCommon.makeIxmerioSeesionId())
            .put("utm_source", IxmeRioCommon.getUtmSource())
            .put("utm_medium", IxmeRioCommon.getUtmMedium())
            .put("utm_campaign", IxmeRioCommon.getUtmCampaign())
            .put("utm_content", IxmeRioCommon.getUtmContent())
            .put("appVersion", context.getPackageInfo().versionName)
            .put("sdkVersion", "1.8.13")
        // A null custom value drops that key, and also drops a base key of the same name.
        for ((key, value) in custom) {
            payload.put(key, value)
        }
        builder.appendQueryParameter("payload", payload.toString())
        // The referrer is cut to its first 1024 characters and omitted entirely when null.
        referrer?.let { builder.appendQueryParameter("referrer", it.take(1024)) }
        return builder
    }

    private fun clearPlayerListener() {
        playerView.clearListener()
    }

    /**
     * Tears down only the YouTube view; the ExoPlayer side is released through releaseVideo.
     */
    internal fun destroy() {
        youtubeView.destroy()
    }

    fun getTransitionView(): View {
        return transitionImageView
    }

    /**
     * Only NORMAL previews hold a playlist; YOUTUBE and a null type report 0, so their events
     * always use the first shorts item.
     */
    internal fun getCurrentMediaItemIndex(): Int {
        return when (type) {
            IxmeRioShortformCardType.NORMAL -> playerView.currentMediaItemIndex
            else -> 0
        }
    }

    /**
     * Returns 0 when type is null or any other card type.
     */
    internal fun getCurrentPosition(): Long {
        return when (type) {
            IxmeRioShortformCardType.NORMAL -> playerView.currentPosition
            IxmeRioShortformCardType.YOUTUBE -> youtubeView.currentTime
            else -> 0L
        }
    }

    private fun getDuration(): Long {
        return when (type) {
            IxmeRioShortformCardType.NORMAL -> playerView.duration
            IxmeRioShortformCardType.YOUTUBE -> youtubeView.currentTime
            else -> 0L
        }
    }

    /**
     * Sets the transition name, wires the close button, and schedules the close button's first
     * visibility update.
     */
    private fun init() {
        // Gives transitionImageView the name a shared-element transition matches on;
        // getTransitionView exposes the same view.
        transitionImageView.transitionName =
            context.getString(cloud.ixmerio.sdk.shorts.R.string.ixmerio_transition_preview)
        initVideoPlayer()
        // Reports the close click for the current item on the chosen channel, then releases
        // playback, which in turn calls the close listener.
        closeButton.setOnClickListener {
            val shortsItem = shortsList.getOrNull(playerView.currentMediaItemIndex)
            if (isNativeEventTrace) {
                (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    _handler?.onEvent(
                        context,
                        null,
                        "ON_CLICK_SHORTFORM_PREVIEW_CLOSE",
                        IxmeRioShortformMessageShortsInNative(
                            shortsItem,
                            playerView.currentMediaItemIndex
                        ).toMap()
                    )
                }
            } else {
                IxmeRioShortformBridgeInterface.sendMessage(
                    IxmeRioShortformCustomerSendingMessage.ON_CLICK_SHORTFORM_PREVIEW_CLOSE,
                    IxmeRioShortformMessageOnClickShortformPreviewClose(shortsItem)
                )
            }
            releaseVideo()
        }
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // The listener removes itself on its first call, so it sets visibility once; at
            // construction canUseCloseButton is still false, so the button starts hidden until
            // useCloseButton schedules another update. Nothing is scheduled when the context is
            // not a LifecycleOwner.
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        closeButton.visibility =
                            if (canUseCloseButton) View.VISIBLE else View.GONE
                    }
                }
            )
        }
    }

    /**
     * Sets up the player for the current type, silenced at first, then reapplies isMuted so a mute
     * state chosen before start survives initialization.
     */
    private fun initVideoPlayer() {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                playerView.initializePlayer(true)
                playerView.setVolume(0F)
            }

            IxmeRioShortformCardType.YOUTUBE -> {
                youtubeView.initData()
                youtubeView.setVideoMute()
            }

            else -> {}
        }
        // With isMuted false this raises NORMAL volume from the 0 just set to 1.
        if (isMuted) {
            setVideoMute()
        } else {
            setVideoUnmute()
        }
    }

    /**
     * Returns false when type is null or any other card type.
     */
    private fun isPlaying(): Boolean {
        return when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                playerView.isPlaying()
            }

            IxmeRioShortformCardType.YOUTUBE -> {
                youtubeView.isPlaying
            }

            else -> {
                false
            }
        }
    }

    /**
     * Does nothing when type is null or not one of the two handled types; the same holds for
     * playVideo and releaseVideo.
     */
    internal fun pauseVideo() {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                playerView.pauseVideo()
            }

            IxmeRioShortformCardType.YOUTUBE -> {
                youtubeView.pauseVideo()
            }

            else -> {}
        }
    }

    internal fun playVideo() {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                playerView.playVideo()
            }

            IxmeRioShortformCardType.YOUTUBE -> {
                youtubeView.playVideo()
            }

            else -> {}
        }
    }

    /**
     * For NORMAL, onClosed and hiding run in the callback given to releasePlayer; for YOUTUBE the
     * view is rewound to 0 and released, and onClosed runs at once. Reached from the close button,
     * the popup's close callback, the YouTube error listener and ON_DESTROY.
     */
    internal fun releaseVideo() {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                playerView.releasePlayer {
                    _onCloseListener?.onClosed(this@IxmeRioShortformPreview)
                    playerView.visibility = View.GONE
                }
            }

            IxmeRioShortformCardType.YOUTUBE -> {
                youtubeView.seekTo(0)
                youtubeView.release()
                _onCloseListener?.onClosed(this)
                youtubeView.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * For NORMAL the seek stays on the current playlist item and only moves within it.
     */
    private fun seekTo(position: Long) {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                playerView.seekTo(playerView.currentMediaItemIndex, position)
            }

            IxmeRioShortformCardType.YOUTUBE -> {
                youtubeView.seekTo(position)
            }

            else -> {}
        }
    }

    /**
     * Volume uses a 0 to 1 scale for the ExoPlayer view: 0 mutes and 1 is full volume.
     */
    private fun setVideoMute() {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> playerView.setVolume(0F)
            IxmeRioShortformCardType.YOUTUBE -> youtubeView.setVideoMute()
            else -> {}
        }
    }

    private fun setVideoUnmute() {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> playerView.setVolume(1F)
            IxmeRioShortformCardType.YOUTUBE -> youtubeView.setVideoUnmute()
            else -> {}
        }
    }

    /**
     * Selects which view every dispatcher drives; showPopup sets it from the first card before
     * start(), and null turns playback calls into no-ops.
     */
    var type: IxmeRioShortformCardType? = null

    /**
     * Builds the YouTube page URL from the shorts config. A missing config, sdk section or
     * youtubeUrl, or any throwable, clears the view instead. The only caller passes youtubeView,
     * so webView and youtubeView are the same object here.
     */
    private fun showYoutubeComponent(webView: IxmeRioShortformYoutubeView?) {
        webView?.apply {
            try {
                val config = IxmeRioNetwork.shortsConfig?: run {
                    webView.clearView()
                    return
                }
                val sdkConfig = config.sdk?: run {
                    webView.clearView()
                    return
                }
                val youtubeUrl = sdkConfig.youtubeUrl?: run {
                    webView.clearView()
                    return
                }
                // The config URL keeps its own path and query and gains the payload parameter,
                // carrying youtubeId, plus referrer when set.
                val url = Uri.parse(youtubeUrl).buildUpon().let {
                    appendShortformQueryParameter(it, context, mapOf("youtubeId" to youtubeView.youtubeId)).toString()
                }
                // The page loads only while the view is attached to a parent; a detached view is
                // left as is.
                if (webView.parent != null) {
                    webView.loadUrl(url)
                }
            } catch (_: Throwable) { webView.clearView() }
        }
    }

    /**
     * For NORMAL, grabs the current frame from the player's TextureView on a pool thread and
     * blocks on get(). It also shows that frame in posterImageView and returns null when the
     * surface is not a TextureView or anything throws. For YOUTUBE it draws the poster image view
     * rather than the web content.
     */
    fun getCurrentBitmap(): Bitmap? {
        when (type) {
            IxmeRioShortformCardType.NORMAL -> {
                try {
                    val result = Executors.newCachedThreadPool().submit(Callable {
                        (playerView.videoSurfaceView as? TextureView)?.bitmap?.let {
                            try {
                                // Failures while converting or preparing the bitmap are ignored,
                                // and the bitmap is returned as captured.
                                it.setConfig(Bitmap.Config.ARGB_8888)
                                it.prepareToDraw()
                            } catch (_: Exception) { }
                            it
                        }
                    }).get()
                    posterImageView.setImageBitmap(result)
                    return result
                } catch (_: Exception) {
                    return null
                }
            }
            IxmeRioShortformCardType.YOUTUBE -> {
                try {
                    // drawToBitmap throws when the view has not been laid out; that case falls
                    // through to the null return below.
                    return posterImageView.drawToBitmap()
                } catch (_: Exception) { }
            }
            else -> {}
        }
        return null
    }
    /**
     * Reads the parent's aspect-ratio string from its layout params; returns null when they are
     * not ConstraintLayout params or no ratio is set.
     */
    fun getDimensionRatio(): String? {
        val layoutParams = previewParent.layoutParams
        return (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio
    }

    /**
     * Chooses, per event, between the native handler (true) and the bridge interface (false).
     */
    var isNativeEventTrace = false

    var parentSrn: String? = null

    /**
     * Appended to the YouTube page URL, truncated to 1024 characters.
     */
    var referrer: String? = null

    /**
     * Unregisters the settings observer but leaves isEnabledVolumeKey true; because the reference
     * is cleared, setting the flag to true again registers a new observer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        volumeObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
            volumeObserver = null
        }
    }

    /**
     * The wrapper is never null, so even a null listener makes the view clickable, with clicks
     * then doing nothing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { v ->
            listener?.onClick(v)
        }
    }

    /**
     * Removing first keeps repeated calls with the same owner from registering twice; adding
     * replays events up to the owner's current state, so an already started owner triggers
     * ON_START at once.
     */
    fun setLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(observer)
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * The same radius goes to all five layered views so they clip to one shape.
     */
    fun setRadius(cornerRadius: Float) {
        playerView.setCornerRounded(cornerRadius)
        youtubeView.setCornerRounded(cornerRadius)
        posterImageView.setCornerRounded(cornerRadius)
        transitionImageView.setCornerRounded(cornerRadius)
        backgroundTopDim.setCornerRounded(cornerRadius)
    }

    /**
     * An empty URL list only logs and keeps the previous state. YOUTUBE uses only the first pair
     * and starts playback after the web view reports it is initialized, while NORMAL prepares
     * every URL as one playlist.
     */
    fun start(videoUrls: List<Pair<String, String>>, posterUrl: String?, externalVideoId: String?) {
        if (videoUrls.isEmpty()) {
            this.context.emptyIxmeRioLog("videoUrl")
            return
        }
        previewStreamUrls.clear()
        previewStreamUrls.addAll(videoUrls)
        // The same poster goes into both the poster view and the transition view.
        posterUrl?.apply {
            Glide.with(this@IxmeRioShortformPreview)
                .load(this)
                .optionalCenterCrop()
                .into(posterImageView)
            Glide.with(this@IxmeRioShortformPreview)
                .load(this)
                .optionalCenterCrop()
                .into(transitionImageView)
        }
        // Both branches test `type`; with a null type only the posters load.
        if (type == IxmeRioShortformCardType.YOUTUBE) {
            youtubeView.setData(videoUrls.firstOrNull()?.first, videoUrls.firstOrNull()?.second, externalVideoId)
            showYoutubeComponent(youtubeView)
            youtubeView.setPoster(Glide.with(this), posterUrl)
            // Re-running initVideoPlayer here applies the stored mute state once the YouTube view
            // is ready, then starts playback and sets the top dim.
            youtubeView.setOnInitializeListener {
                initVideoPlayer()
                youtubeView.playVideo()
                if (canUseCloseButton) {
                    backgroundTopDim.visibility = View.VISIBLE
                } else {
                    backgroundTopDim.visibility = View.GONE
                }
            }
            // A YouTube error releases the view, which also calls the close listener.
            youtubeView.setOnErrorListener {
                releaseVideo()
            }
        } else if (type == IxmeRioShortformCardType.NORMAL) {
            initVideoPlayer()
            addPlayerListener()

            playerView.prepareVideos(videoUrls.map { it.second })
            playerView.playVideo()
        }
    }

    /**
     * Stores the flag for the first-frame dim and schedules the button's visibility for the next
     * layout pass; nothing is scheduled when the context is not a LifecycleOwner.
     */
    fun useCloseButton(isUse: Boolean) {
        canUseCloseButton = isUse
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        closeButton.visibility = if (isUse) View.VISIBLE else View.GONE
                    }
                }
            )
        }
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    @Keep
    fun interface OnCloseListener {

        fun onClosed(v: IxmeRioShortformPreview)
    }

    companion object {

        @JvmStatic
        fun hidePopup() {
            IxmeRioBasePreview.innerHidePopup()
        }

        /**
         * Does nothing unless an access key is set and the activity is a LifecycleOwner; the fetch
         * runs on the activity's lifecycle scope.
         */
        @JvmStatic
        @JvmOverloads
        fun showPopup(activity: Activity, data: IxmeRioShortformPreviewData?, onClickListener: View.OnClickListener? = null) {
            val accessKey = IxmeRioCommon.getAccessKey()
            if (accessKey != null && activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    // Fetch errors, including FAILED_FETCH_DATA from fetchShortsData, are
                    // swallowed, and no popup is shown.
                    val shortsResult = runCatching {
                        fetchShortsData(accessKey, data)
                    }.getOrNull() ?: return@launch
                    showPopup(
                        IxmeRioShortformPreviewInternalData(
                            activity,
                            data,
                            shortsResult,
                            true,
                            true,
                            true,
                            onClickListener
                        )
                    )
                }
            }
        }

        /**
         * Spreads every field into the private overload by position, so any change to that
         * overload's parameter order must be mirrored here.
         */
        internal fun showPopup(data: IxmeRioShortformPreviewInternalData) {
            showPopup(
                data.activity,
                data.data,
                data.height,
                data.width,
                data.marginTop,
                data.marginBottom,
                data.marginLeft,
                data.marginRight,
                data.radius,
                data.isAutoClosed,
                data.canTransition,
                data.canVibrated,
                data.useCloseButton,
                data.enabledSwipeOut,
                data.isMuted,
                data.isEnabledVolumeKey,
                data.useCustomAction,
                data.relatedData,
                data.isNativeEventTrace,
                data.position,
                data.parentSrn,
                data.referrer,
                data.handler,
                data.onClickListener,
            )
        }

        /**
         * Inflates a wrapper layout, derives the playable entries, configures the preview and
         * hands everything to IxmeRioBasePreview.
         */
        private fun showPopup(
            activity: Activity,
            shortsList: List<IxmeRioShortformData>?,
            height: Int,
            width: Int,
            marginTop: Int,
            marginBottom: Int,
            marginLeft: Int,
            marginRight: Int,
            radius: Float,
            isAutoClosed: Boolean = true,
            canTransition: Boolean = true,
            canVibrated: Boolean = true,
            useCloseButton: Boolean = true,
            enabledSwipeOut: Boolean = true,
            isMuted: Boolean = true,
            isEnabledVolumeKey: Boolean = false,
            useCustomAction: Boolean = false,
            relatedData: IxmeRioShortformRelatedData?,
            isNativeEventTrace: Boolean = false,
            position: IxmeRioPreviewPositionConfig = IxmeRioPreviewPositionConfig.BOTTOM_RIGHT,
            parentSrn: String? = null,
            referrer: String? = null,
            handler: IxmeRioShortformHandler? = null,
            onClickListener: View.OnClickListener? = null,
        ) {
            // Inflated without a parent, so the wrapper gets no layout params from a root here.
            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = inflater.inflate(
                cloud.ixmerio.sdk.shorts.R.layout.view_short_form_preview_wrapper_ixmerio,
                null
            )
            val shortsPreview = rootView.findViewById<IxmeRioShortformPreview>(R.id.viewShortsPreview)
            // A missing preview view, a null list or a first item without a card player type ends
            // the call with no popup.
            shortsPreview ?: return
            shortsList ?: return
            // The first card of the first item decides the type for the whole list.
            val playerType = shortsList.firstOrNull()?.cards?.firstOrNull()?.playerType ?: return
            // Each card becomes one entry tagged with its shorts item. Example: item A with a
            // complete card c1 and an incomplete card c2, and item B with a non-normal card, yield
            // [(A, c1 preview URL), (A, c2 origin URL plus preview=1)]. B adds nothing.
            val previewEntries: List<Pair<IxmeRioShortformData, Pair<String, String>>> = when(playerType) {
                IxmeRioShortformCardType.NORMAL -> {
                    shortsList.map { shortsItem ->
                        shortsItem.cards?.map { card ->
                            when {
                                // Cards that are not NORMAL are dropped, as is a complete card
                                // whose previewVideoUrl is null.
                                card.toNormal() == null -> null
                                card.toNormal()?.isComplete() == true -> card.toNormal()
                                    ?.previewVideoUrl?.let {
                                        shortsItem.srn.orEmpty() to it
                                    }

                                else -> card.toNormal()
                                    ?.originVideoUrl?.appendQueryParameters(
                                        mapOf(
                                            "preview" to "1"
                                        )
                                    )?.let {
                                        shortsItem.srn.orEmpty() to it
                                    }
                            }
                        }?.filterNotNull()?.map { shortsItem to it }
                    }.filterNotNull().flatten()
                }
                // Each card with an externalVideoUrl becomes one entry; cards without one are
                // dropped.
                IxmeRioShortformCardType.YOUTUBE -> {
                    shortsList.map { shortsItem ->
                        shortsItem.cards?.map { card ->
                            card.toYoutube()?.externalVideoUrl?.let {
                                shortsItem.srn.orEmpty() to it
                            }
                        }?.filterNotNull()?.map { shortsItem to it }
                    }.filterNotNull().flatten()
                }
                else -> listOf()
            }
            // Splitting one list of pairs keeps URL i and shorts item i aligned, which the
            // player-index lookups rely on.
            val previewStreamUrlList: List<Pair<String, String>> = previewEntries.map { it.second }
            val previewShortsList: List<IxmeRioShortformData> = previewEntries.map { it.first }
            // Both the poster and the external id come from the first card of the first item,
            // which may differ from the first playable entry.
            val posterImage: String? = when(playerType) {
                IxmeRioShortformCardType.NORMAL -> {
                    shortsList.firstOrNull()?.cards?.firstOrNull()?.toNormal()?.poster
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    shortsList.firstOrNull()?.cards?.firstOrNull()?.toYoutube()?.externalVideoThumbnail
                }
                else -> null
            }
            val externalVideoId: String? = when(playerType) {
                IxmeRioShortformCardType.YOUTUBE -> {
                    shortsList.firstOrNull()?.cards?.firstOrNull()?.toYoutube()?.externalVideoId
                }
                else -> null
            }
            // These settings must be in place before start runs in the callback below, especially
            // type and shortsList.
            shortsPreview.type = playerType
            shortsPreview.parentSrn = parentSrn
            shortsPreview.shortsList.clear()
            shortsPreview.shortsList.addAll(previewShortsList)
            shortsPreview.isNativeEventTrace = isNativeEventTrace
            shortsPreview.isMuted = isMuted
            shortsPreview.isEnabledVolumeKey = isEnabledVolumeKey
            shortsPreview.referrer = referrer
            shortsPreview.setHandler(handler)
            // Only the URL strings go to IxmeRioBasePreview; the lambdas are passed positionally,
            // and when each one runs is decided there.
            IxmeRioBasePreview.innerShowPopup(
                activity,
                height,
                width,
                previewStreamUrlList.map { it.second },
                marginTop,
                marginBottom,
                marginLeft,
                marginRight,
                isAutoClosed,
                canVibrated,
                enabledSwipeOut,
                position,
                onClickListener,
                rootView,
                {
                    // The radius and close button are set before start, so the first frame already
                    // sees canUseCloseButton.
                    shortsPreview.setRadius(radius)
                    shortsPreview.useCloseButton(useCloseButton)
                    shortsPreview.start(previewStreamUrlList, posterImage, externalVideoId)
                },
                {
                    shortsPreview.pauseVideo()
                },
                {
                    shortsPreview.playVideo()
                },
                {
                    // A click sends a native event only when tracing is on and sends no bridge
                    // message, unlike close; the preview is then paused.
                    val shortsItem = previewShortsList.getOrNull(shortsPreview.getCurrentMediaItemIndex())
                    if (isNativeEventTrace) {
                        handler?.onEvent(
                            activity,
                            null,
                            "ON_CLICK_SHORTFORM_PREVIEW",
                            IxmeRioShortformMessageShortsInNative(
                                shortsItem,
                                shortsPreview.getCurrentMediaItemIndex()
                            ).toMap()
                        )
                    }
                    shortsPreview.pauseVideo()
                },
                {
                    // Mirrors the close button's handler: it reports on the chosen channel, then
                    // releases.
                    val shortsItem = previewShortsList.getOrNull(shortsPreview.getCurrentMediaItemIndex())
                    if (isNativeEventTrace) {
                        handler?.onEvent(
                            activity,
                            null,
                            "ON_CLICK_SHORTFORM_PREVIEW_CLOSE",
                            IxmeRioShortformMessageShortsInNative(
                                shortsItem,
                                shortsPreview.getCurrentMediaItemIndex()
                            ).toMap()
                        )
                    } else {
                        IxmeRioShortformBridgeInterface.sendMessage(
                            IxmeRioShortformCustomerSendingMessage.ON_CLICK_SHORTFORM_PREVIEW_CLOSE,
                            IxmeRioShortformMessageOnClickShortformPreviewClose(shortsItem)
                        )
                    }
                    shortsPreview.releaseVideo()
                },
                {
                    shortsPreview.destroy()
                }
            )
        }

        /**
         * Throws NOT_INITIALIZED_CONFIG when the config has no sdk section.
         */
        internal suspend fun fetchSdkConfig(): IxmeRioShortformSDKConfig {
            return IxmeRioNetwork.getSafeShortsConfig().sdk?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CONFIG)
        }

        /**
         * Tries the related endpoint, then a direct lookup by shortsId. Each step's exceptions are
         * swallowed, and an empty list counts as failure. Example: related returns an empty list
         * and shortsId is "x", so get is called with ["x"]; with null data it is called with an
         * empty list.
         */
        internal suspend fun fetchShortsData(
            accessKey: String,
            data: IxmeRioShortformPreviewData?,
        ): IxmeRioShortsResultSource {
            val service = IxmeRioShortformServiceImpl()
            val relatedResult = runCatching {
                val requestBody = data?.toRequest()
                service.related(accessKey, requestBody)
            }.getOrNull()
            // True only when the result exists and its list has items, which is what makes the
            // `!!` below hold.
            if (!relatedResult?.shortsList.isNullOrEmpty()) {
                return IxmeRioShortsResultSource.Related(relatedResult!!)
            }
            val directResult = runCatching {
                val shortsId = listOfNotNull(data?.shortsId)
                service.get(accessKey, shortsId)
            }.getOrNull()
            if (!directResult?.shortsList.isNullOrEmpty()) {
                return IxmeRioShortsResultSource.Direct(directResult!!)
            }
            // Reached when both lookups failed or returned nothing.
            throw IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_FETCH_DATA)
        }

    }
}
