/*
 * Feeds a RecyclerView of short videos. Each item gets a layout chosen by view type, and items
 * without cards get a holder that shows only a web page. On attach, each player holder learns
 * whether its first card plays natively or in an embedded YouTube view, and every play, pause,
 * mute, seek and release depends on that. Holders subscribe to listener and web-bridge LiveData on
 * attach and unsubscribe on detach. Playable positions start or release playback, while visible
 * positions activate or deactivate the page and fire attach and detach callbacks. The mute flag,
 * background flag, session id and srn trackers live on the adapter and are shared by all holders.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.datasource.cache.SimpleCache
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.extension.appendQueryParameters
import cloud.ixmerio.sdk.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.common.extension.packageInfo
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.common.extension.wordBreak
import cloud.ixmerio.sdk.common.utils.IxmeRioNetworkChecker
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardNormalData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardType
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType
import cloud.ixmerio.sdk.shorts.extension.currency
import cloud.ixmerio.sdk.shorts.extension.dot
import cloud.ixmerio.sdk.shorts.extension.percent
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Two items match only when they are equal. So an edited item counts as a removal plus an
 * insertion, and the contents check can return true because matching items are already equal.
 */
class IxmeRioShortformAdapter(
    internal val listener: IxmeRioShortformAdapterListener
) :
    ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
            override fun areItemsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return true
            }

        }
    ) {
    // The collection id, tags, tag operator, brands and skus are written only by the internal
    // setters further down. getSettingData reads them back together and turns them into the
    // landing data handed to the detail screen when a card is clicked.
    private var shortsCollectionId: String? = null

    private var hashTags: List<String>? = null

    private var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null

    private var brands: List<String>? = null

    private var skus: List<String>? = null

    // Adapter-wide mute choice shared by every holder. shortsMuteObserver overwrites it with each
    // mute message, and initVideoPlayer and setVideoUnmute read it to pick the detail volume. Each
    // page also receives it as its starting muted state, while list layouts stay muted whatever it
    // holds.
    internal var currentMutedWhenStart = false

    // Margins pushed to each holder's web view in initWebViewComponent on attach; when null,
    // nothing is sent.
    private var safeAreaData: IxmeRioShortformSafeArea? = null

    // Sent inside every payload as eSlSid, and again through onChangedSessionInfo each time a
    // detail page turns active.
    internal var ixmerioSessionId: String? = null

    // True between the owner's ON_STOP and the next ON_START. Holders observe it to cancel pending
    // coroutines on any change. onShortformPlayedSendEvent compares it with the requested play
    // state to drop repeated events.
    private val isBackgroundLiveData = MutableLiveData(false)

    // Milliseconds applied only to the YouTube player on its first play, then reset to 0 so later
    // plays do not jump again.
    var startPositionMs: Long = 0

    // When set, every non-empty item is inflated with this layout instead of listener.type; empty
    // items still get the empty holder.
    var customViewType: ViewType? = null

    // Set from the item attached while the process was resumed, or from the item that most
    // recently became the single visible one. onParentViewPauseSendEvent and
    // onParentViewPlaySendEvent report it.
    private var currentSrn: String? = null

    // previousSrn and activeSrn move only in savePreviousSrn. When a different item becomes the
    // single visible one, the old active srn moves here and is sent with onShortsDetailPageActive.
    private var previousSrn: String? = null

    private var activeSrn: String? = null

    // srn of the last played event actually published; onShortformPlayedSendEvent uses it to drop
    // repeats.
    private var lastPlayedEventSrn: String? = null

    // Mirrors the owner's start and stop into isBackgroundLiveData. The observer object is not
    // kept anywhere, so the adapter never removes it.
    init {
        listener.owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        //화면에 표시되었을 때
                        isBackgroundLiveData.value = false
                    }

                    Lifecycle.Event.ON_STOP -> {
                        isBackgroundLiveData.value = true
                    }

                    else -> {

                    }
                }
            }
        })
    }

    // Adds the shared JSON payload as one query parameter, then the listener's referrer if there
    // is one, cut to its first 1024 characters. A 1500-character referrer is sent as characters 0
    // to 1023. Custom entries are merged into the payload by shortformJSONObject.
    private fun Uri.Builder.appendShortformQueryParameter(
        context: Context,
        data: IxmeRioShortformData,
        position: Int,
        custom:Map<String,Any?> = emptyMap()
    ): Uri.Builder {
        return apply {
            appendQueryParameter(
                "payload",
                shortformJSONObject(context, data, position,custom).toString()
            )
            val referrerString = (listener.referrerLiveData.value)
            referrerString?.let {
                appendQueryParameter("referrer",it.take(1024))
            }

        }
    }

    // Builds the payload read by the detail and YouTube pages from SDK globals, the session id,
    // the detail-screen button flags and listener state. With org.json, putting a null value
    // removes that key, so absent tokens or ids are simply left out. index is clamped to at least
    // 0, so RecyclerView.NO_POSITION (-1) is sent as 0. adIdentifier and gaId carry the same
    // value.
    private fun shortformJSONObject(context: Context, data: IxmeRioShortformData, position: Int, custom:Map<String,Any?>): JSONObject {
        return JSONObject().put("ak", IxmeRioCommon.accessKey)
            .put("userJWT", IxmeRioCommon.authToken)
            .put("guestUid",IxmeRioCommon.guestUid)
            .put("adIdentifier", IxmeRioCommon.adIdentifier)
            .put("gaId", IxmeRioCommon.adIdentifier)
            .put("anonId", IxmeRioCommon.anonId)
            .put("ceId", IxmeRioCommon.ceId)
            .put("eSlSid",ixmerioSessionId)
            .put("utm_source",IxmeRioCommon.utmSource)
            .put("utm_medium",IxmeRioCommon.utmMedium)
            .put("utm_campaign",IxmeRioCommon.utmCampaign)
            .put("utm_content",IxmeRioCommon.utmContent)
            .put("ui",
                JSONObject()
                    .put("bookmark",IxmeRioShortform.visibleDetailTypeData.isBookmarkVisible)
                    .put("shareButton",IxmeRioShortform.visibleDetailTypeData.isShareButtonVisible)
                    .put("commentButton",IxmeRioShortform.visibleDetailTypeData.isCommentButtonVisible)
                    .put("likeButton",IxmeRioShortform.visibleDetailTypeData.isLikeButtonVisible)
                    .put("backButton", listener.visibleBackButtonLiveData.value?:false)
            )
            .put("index", position.coerceAtLeast(0))
            .put("startId",listener.shortsCurrentIdLiveData.value)
            .put("appVersion", context.packageInfo.versionName)
            .put("sdkVersion", "1.8.13")
            .also {
                // Custom entries are put last, so a custom key with a built-in name replaces the
                // built-in value, and a null custom value removes that key.
                custom.forEach { entry ->
                    it.put(entry.key,entry.value)
                }
            }
    }

    // Base for every holder that plays video. The player kind comes from the first card's
    // playerType on attach: NORMAL uses playerView, YOUTUBE builds a YouTube view inside
    // youtubeParent, and while the kind is unknown every playback method does nothing. Playback is
    // started through initVideoPlayer and playVideo by the base playable-position logic and is
    // ended by releaseVideo. Setup inside initVideoPlayer runs only while isInitPlayer reports
    // false.
    abstract inner class BasePlayerViewHolder(
        itemView: View,
        cardParent: View,
        val poster: ImageView,
        val playerView: IxmeRioExoPlayer?,
        private val youtubeParent: ViewGroup,
        val progressBar: View? = null,
    ) : BaseViewHolder(itemView, cardParent, poster) {
        /**
         * Item from the last onBind. Attach prefers it over a lookup by layoutPosition, and
         * setResizeMode and the mute events read it.
         */
        private var data: IxmeRioShortformData? = null

        /**
         * Coroutine that starts YouTube playback. It is cancelled when the visible positions
         * change, when the background flag changes and on detach.
         */
        var playJob: Job? = null

        /**
         * Delay coroutine before the progress bar is shown; cancelled on each visible-position
         * change and on detach.
         */
        var progressBarJob: Job? = null

        /**
         * Player kind of the current item, null until the first attach.
         */
        private var type: IxmeRioShortformCardType? = null

        /**
         * Rebuilt on every attach where it is not a child of youtubeParent, and destroyed and
         * removed on detach.
         */
        var youtubeView: IxmeRioShortformYoutubeView? = null

        /**
         * For NORMAL, it does nothing when the item is missing, or outside the detail layout when
         * wifi-only play is on and the device is not on wifi. On a player not yet initialized, it
         * hides the player, tells the page the time is 0, initializes it and sets volume, URL
         * list, resize mode and listener. An already initialized player is left as it is. For
         * YOUTUBE it reinitializes the view and applies the mute rule.
         */
        override fun initVideoPlayer() {
            when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.let {
                        getItem(adapterPosition)?.let { ixmerioShortformData ->
                            val shortsInfo: List<IxmeRioShortformCardNormalData>? =
                                ixmerioShortformData.cards?.mapNotNull { it.toNormal() }
                            val isPlayWifi = listener.playOnlyWifiLiveData.value ?: false

                            when (listener.type) {
                                IxmeRioShortform.ViewType.DETAIL_TYPE -> {}
                                else -> {
                                    // Only an explicit false from the wifi check blocks playback;
                                    // a null answer lets it go on.
                                    if (isPlayWifi && (IxmeRioNetworkChecker.isConnectWifi(
                                            itemView.context
                                        ) == false)
                                    ) {
                                        return
                                    }
                                }
                            }

                            if (!it.isInitPlayer()) {
                                it.visibility = View.INVISIBLE
                                it.clearAnimation()
                                webView?.onVideoTimeUpdated(
                                    IxmeRioShortformMessageOnVideoTimeUpdated(
                                        ixmerioShortformData.srn,
                                        shortsInfo?.firstOrNull()?.videoUrl,
                                        0.0
                                    )
                                )


                                // The first flag follows the config cache switch. The second is
                                // true only for the detail layout when the config sets
                                // mixWithOthers to false.
                                it.initializePlayer(
                                    IxmeRioNetwork.shortsConfig?.sdk?.isCached == true,
                                    listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE && IxmeRioNetwork.shortsConfig?.sdk?.mixWithOthers == false
                                )
                                it.setShutterBackgroundColor(0)
                                // Only the detail layout can start with sound, and only while the
                                // adapter-wide mute flag is false. List layouts always start at
                                // volume 0.
                                if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                                    if (currentMutedWhenStart) it.setVolume(
                                        0f
                                    ) else it.setVolume(1f)
                                } else {
                                    it.setVolume(0f)
                                }

                                // The detail layout plays videoUrl once a card is complete and
                                // originVideoUrl before that. List layouts play previewVideoUrl
                                // once complete, and otherwise originVideoUrl with preview=1
                                // appended. Cards whose chosen URL is null are left out of the
                                // list.
                                currentVideoUrls.clear()
                                currentVideoUrls.addAll(
                                    if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) shortsInfo?.run {
                                        map {
                                            if (it.isComplete()) it.videoUrl else it.originVideoUrl
                                        }.mapNotNull { it }
                                    } ?: listOf()
                                    else shortsInfo?.run {
                                        map {
                                            if (it.isComplete()) it.previewVideoUrl else it.originVideoUrl.appendQueryParameters(
                                                mapOf("preview" to "1")
                                            )
                                        }.mapNotNull { it }
                                    } ?: listOf()
                                )

                                it.prepareVideos(currentVideoUrls)

                                val videoFirstWidth = shortsInfo?.firstOrNull()?.width ?: 0
                                val videoFirstHeight = shortsInfo?.firstOrNull()?.height ?: 0

                                // This resize rule is also used by setResizeMode and loadPoster.
                                // Tablets fit, FIT fits and CENTER_CROP zooms; otherwise the first
                                // card's shape decides. 1920x1080 fits, 1080x1920 zooms, and an
                                // unknown 0x0 size zooms. List layouts always zoom.
                                if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                                    if (itemView.context.isTablet()) {
                                        it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                                    } else {
                                        if (IxmeRioShortform.resizeMode == IxmeRioResizeMode.FIT) {
                                            it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                                        } else if (IxmeRioShortform.resizeMode == IxmeRioResizeMode.CENTER_CROP) {
                                            it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                                        } else {
                                            if (videoFirstWidth > videoFirstHeight) {
                                                it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                                            } else {
                                                it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                                            }
                                        }
                                    }
                                } else {
                                    it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                                }

                                // Player events reach exoPlayerListener only after setup;
                                // releaseVideo clears the listener again.
                                it.addListener(exoPlayerListener)
                            }
                        }
                    }
                }

                // The YouTube view is reinitialized on every call and gets the same mute rule as
                // the native player: sound only in the detail layout, and only when the mute flag
                // is false.
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.let {
                        it.initData()
                        if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                            if (currentMutedWhenStart) {
                                it.setVideoMute()
                            } else {
                                it.setVideoUnmute()
                            }
                        } else {
                            it.setVideoMute()
                        }
                    }
                }

                null -> {}
            }
        }

        /**
         * False when the kind is unknown or the matching view is missing.
         */
        override val isPlaying: Boolean get() {
            return when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.isPlaying() ?: false
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.isPlaying ?: false
                }
                else -> false
            }
        }

        override fun onBind(data: IxmeRioShortformData) {
            this.data = data
        }

        /**
         * The base attach runs first and subscribes the shared observers. type is only assigned
         * after that, so the player state the base attach sends reflects the kind from the
         * previous attach, or none on the first. type is read before setResizeMode because that
         * method acts only on NORMAL items. For YOUTUBE it builds the view if needed, loads the
         * page and wires callbacks; a card that cannot be converted ends the attach there.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visiblePositionLiveData.observeForever(visiblePositionObserver)
            isBackgroundLiveData.observeForever(isBackgroundObserver)

            val shorts = data ?: getItem(layoutPosition) ?: return
            type = shorts.cards?.firstOrNull()?.playerType
            setResizeMode()

            when (type) {
                IxmeRioShortformCardType.YOUTUBE -> {
                    val videoInfo =
                        shorts.cards?.firstOrNull()?.toYoutube() ?: return

                    // indexOfChild returns -1 for a null view or one not in this parent, so the
                    // first attach, and every attach after a detach, builds a new view.
                    if (youtubeParent.indexOfChild(youtubeView) < 0) {
                        IxmeRioShortformYoutubeView(itemView.context).apply {
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                        }.also {
                            youtubeView = it
                            youtubeParent.addView(it)
                        }
                    }

                    // The page is loaded only if the view has a parent, which holds here because
                    // it was just added or was already present.
                    showYoutubeComponent(youtubeView!!, shorts, adapterPosition)

                    youtubeView?.setData(shorts.srn, videoInfo)
                    youtubeView?.setPoster(
                        listener.requestManager,
                        videoInfo.externalVideoThumbnail
                    )

                    // Each callback captures the item of this attach, so events keep reporting its
                    // srn until the next attach wires them again.
                    youtubeView?.setOnInitializeListener { onYoutubeInitialized(shorts) }
                    youtubeView?.setOnDurationListener(object : IxmeRioShortformYoutubeView.OnDurationListener {
                        override fun onDuration(duration: Long) = onYoutubeDurationChanged(shorts, duration)
                    })
                    youtubeView?.setOnEndedListener(object : IxmeRioShortformYoutubeView.OnEndedListener {
                        override fun onEnded() = onYoutubeLooped(shorts)
                    })
                    youtubeView?.setOnPlayingListener(object : IxmeRioShortformYoutubeView.OnPlayingListener {
                        override fun onPlayed(isPlaying: Boolean) = onYoutubePlayingChanged(shorts, isPlaying)
                    })
                    youtubeView?.setOnErrorListener { onYoutubeError(it) }
                }
                else -> {}
            }
        }

        /**
         * The base detach runs first and removes the bridge and listener observers. Cancelling the
         * progress coroutine and removing the queued runnable stops the bar from appearing after
         * the holder has left the screen.
         */
        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            playJob?.cancel()
            progressBarJob?.cancel()
            progressBar?.removeCallbacks(showProgressBarRunnable)
            progressBar?.visibility = View.GONE

            listener.visiblePositionLiveData.removeObserver(visiblePositionObserver)
            isBackgroundLiveData.removeObserver(isBackgroundObserver)

            // The YouTube view is destroyed and taken out of its parent, so the next attach starts
            // from a fresh one.
            youtubeView?.destroy()
            if (youtubeParent.indexOfChild(youtubeView) >= 0) {
                youtubeParent.removeView(youtubeView)
            }
        }

        override fun pauseVideo() {
            when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.pauseVideo()
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.pauseVideo()
                }
                null -> {}
            }
        }

        override fun playVideo() {
            when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.playVideo()
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.playVideo()
                }
                null -> {}
            }
        }

        /**
         * Tells the page the current clip is back at 0 seconds before releasing. For NORMAL the
         * URL is found by the player's current media item index, and the listener is cleared
         * before the release. For YOUTUBE the view is rewound to 0 and released.
         */
        override fun releaseVideo() {
            val ixmerioShortformData = getItem(adapterPosition)
            val shortsInfo: List<IxmeRioShortformCardNormalData>? =
                ixmerioShortformData?.cards?.mapNotNull { it.toNormal() }

            when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.let { player ->
                        webView?.onVideoTimeUpdated(
                            IxmeRioShortformMessageOnVideoTimeUpdated(
                                ixmerioShortformData?.srn,
                                shortsInfo?.getOrNull(player.currentMediaItemIndex)?.videoUrl,
                                0.0
                            )
                        )
                        player.clearListener()
                        player.releasePlayer()
                    }
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.let { youtube ->
                        webView?.onVideoTimeUpdated(
                            IxmeRioShortformMessageOnVideoTimeUpdated(
                                ixmerioShortformData?.srn,
                                youtube.videoUrl,
                                0.0
                            )
                        )
                        youtube.seekTo(0L)
                        youtube.release()
                    }
                }

                null -> {}
            }
        }

        /**
         * Shows the progress bar. It is posted with a delay and removed again on each visibility
         * change and on detach.
         */
        private val showProgressBarRunnable = Runnable { progressBar?.isVisible = true }

        /**
         * For YOUTUBE, plays only when this holder is the one and only visible position and its
         * view reports isInit. For any other list it shows the poster if the position is not
         * playable either, and cancels the pending play. For other kinds, a single visible
         * position equal to this holder schedules the progress bar about 1.6 seconds later (a 1000
         * ms delay, then a 600 ms post). Every change first cancels the previous schedule.
         */
        private val visiblePositionObserver = Observer<List<Int>> {
            if (type == IxmeRioShortformCardType.YOUTUBE) {
                if (youtubeView != null) {
                    if (it.size == 1 && it.contains(this.adapterPosition)) {
                        if (youtubeView?.isInit == true || youtubeView == null) {
                            playJob = listener.owner.lifecycleScope.launch {
                                youtubeView?.playVideo()
                            }
                        }
                    } else {
                        if (listener.playablePositionLiveData.value?.contains(this.adapterPosition) == false)  {
                            youtubeView?.setPosterVisibility(View.VISIBLE)
                        }
                        playJob?.cancel()
                    }
                }
            } else {
                playJob?.cancel()
                progressBarJob?.cancel()
                progressBar?.removeCallbacks(showProgressBarRunnable)
                if (it.size == 1 && it.contains(this.adapterPosition)) {
                    progressBarJob = listener.owner.lifecycleScope.launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            progressBar?.postDelayed(showProgressBarRunnable, 600)
                        }
                    }
                }

            }
        }

        /**
         * Built once per holder from the holder, the adapter and the item view, and added only
         * after player setup.
         */
        private val exoPlayerListener = ExoPlayerListener(this, this@IxmeRioShortformAdapter, itemView)

        /**
         * Any change of the background flag, in either direction, drops a pending YouTube play.
         */
        private val isBackgroundObserver = Observer<Boolean> {
            playJob?.cancel()
        }

        /**
         * Runs when the YouTube view reports it is ready. It applies init and mute and tells the
         * listener. It then replays the current playable positions, so a holder whose position is
         * already playable starts playing.
         */
        private fun onYoutubeInitialized(data: IxmeRioShortformData) {
            initVideoPlayer()
            listener.videoInitializedListener(data)
            playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
        }

        // durationMs is in milliseconds; the web view expects seconds
        private fun onYoutubeDurationChanged(data: IxmeRioShortformData, durationMs: Long) {
            webView?.onVideoDurationChanged(
                IxmeRioShortformMessageOnVideoDurationChanged(
                    data.srn,
                    videoUrl,
                    durationMs.toDouble() / 1000
                )
            )
        }

        /**
         * Each YouTube end is reported to the page as a loop of the view's current video URL.
         */
        private fun onYoutubeLooped(data: IxmeRioShortformData) {
            webView?.onVideoLooped(
                IxmeRioShortformMessageOnVideoLooped(
                    data.srn,
                    youtubeView?.videoUrl
                )
            )
        }

        /**
         * While playing, the page gets a time update every second from startCheckedVideoDuration,
         * and a stop cancels that loop. Either way the page is told paused = !isPlaying. A pending
         * startPositionMs of 15000 seeks to 15000 on the first play and is then set to 0, so the
         * seek happens once.
         */
        private fun onYoutubePlayingChanged(data: IxmeRioShortformData, isPlaying: Boolean) {
            if (isPlaying) {
                // apply a pending start position once, on the first play
                if (startPositionMs != 0L) {
                    youtubeView?.seekTo(startPositionMs)
                    startPositionMs = 0L
                }
                startCheckedVideoDuration()
            } else {
                cancelCheckedVideoDuration()
            }
            webView?.onVideoPaused(
                IxmeRioShortformMessageOnVideoPaused(
                    data.srn,
                    youtubeView?.videoUrl,
                    !isPlaying
                )
            )
        }

        /**
         * YouTube player errors reach the listener as FAILED_PLAYER, with the original exception
         * attached.
         */
        private fun onYoutubeError(error: IxmeRioShortformYoutubeView.PlayerException) {
            listener.videoErrorListener(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_PLAYER, error))
        }

        /**
         * Shows the poster and scales it by the same rule as the player's resize mode, so the
         * still frame matches the video: FIT_CENTER where the player fits, CENTER_CROP where it
         * zooms. The image request gets the matching optional transform and no animation.
         */
        private fun loadPoster(width: Int, height: Int, url: String) {
            poster.visibility = View.VISIBLE
            poster.scaleType = if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                if (itemView.context.isTablet()) {
                    ImageView.ScaleType.FIT_CENTER
                } else {
                    when (IxmeRioShortform.resizeMode) {
                        IxmeRioResizeMode.FIT -> ImageView.ScaleType.FIT_CENTER
                        IxmeRioResizeMode.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
                        else -> if (width > height) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                    }
                }
            } else {
                ImageView.ScaleType.CENTER_CROP
            }
            val request = listener.requestManager
                .load(url)
                .dontAnimate()
            val builder = if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                if (itemView.context.isTablet()) {
                    request.optionalFitCenter()
                } else {
                    when (IxmeRioShortform.resizeMode) {
                        IxmeRioResizeMode.FIT -> request.optionalFitCenter()
                        IxmeRioResizeMode.CENTER_CROP -> request.optionalCenterCrop()
                        else -> if (width > height) request.optionalFitCenter() else request.optionalCenterCrop()
                    }
                }
            } else {
                request.optionalCenterCrop()
            }
            builder.into(poster)
        }

        /**
         * For NORMAL, the URL of the normal card at the player's current media item index, or null
         * when that index is outside the card list. For YOUTUBE, the view's own URL.
         */
        override val videoUrl: String? get() {
            return when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.let { player ->
                        getItem(adapterPosition)?.cards?.mapNotNull { it.toNormal() }?.getOrNull(player.currentMediaItemIndex)?.videoUrl
                    }
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.videoUrl
                }
                else -> null
            }
        }

        /**
         * Raw values from the active player, 0.0 when unknown; callers divide them by 1000 before
         * sending them to the page.
         */
        override val duration: Double get() {
            return when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.duration?.toDouble() ?: 0.0
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.duration?.toDouble() ?: 0.0
                }
                else -> 0.0
            }
        }

        override val currentPosition: Double get() {
            return when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.currentPosition?.toDouble() ?: 0.0
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.currentTime?.toDouble() ?: 0.0
                }
                else -> 0.0
            }
        }

        /**
         * Only the native player view is listed. Attach and detach hide it, and a holder without a
         * player lists nothing.
         */
        override val videoView: List<View> get() {
            return listOfNotNull(playerView)
        }

        /**
         * Does nothing once the activity is finishing, and nothing for non-NORMAL items. It sets
         * the player's resize mode by the shared rule. If the first card has a poster, it loads
         * the poster after layout; in the detail layout it pins player and poster to the video's
         * w:h ratio or clears a ratio left from an earlier item. Without a poster, the poster view
         * is hidden and emptied and the ratio stays as it was.
         */
        override fun setResizeMode() {
            if ((itemView.context as? Activity)?.isFinishing == true) return
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                val card = data?.cards?.mapNotNull { it.toNormal() }
                if (playerView == null) {
                    return
                }
                // A missing size counts as 0, so an unknown size never passes the w > h test.
                val w = card?.firstOrNull()?.width ?: 0
                val h = card?.firstOrNull()?.height ?: 0
                if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                    if (itemView.context.isTablet()) {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                    } else if (IxmeRioShortform.resizeMode == IxmeRioResizeMode.FIT) {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                    } else if (IxmeRioShortform.resizeMode == IxmeRioResizeMode.CENTER_CROP) {
                        playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                    } else {
                        if (w > h) {
                            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT)
                        } else {
                            playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                        }
                    }
                } else {
                    playerView.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                }
                card?.firstOrNull()?.poster?.let { poster ->
                    itemView.post { loadPoster(w, h, poster) }
                    try {
                        // In the detail view, player and poster follow the video's aspect ratio when it is shown fitted
                        if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE && ((itemView.context.isTablet() && w != 0 && h != 0) || (w > h && IxmeRioShortform.resizeMode == IxmeRioResizeMode.AUTO) || IxmeRioShortform.resizeMode == IxmeRioResizeMode.FIT)) {
                            // A 1920x1080 video in AUTO mode gets dimensionRatio "1920:1080" on
                            // both views. Layout params that are not ConstraintLayout params are
                            // kept unchanged.
                            playerView.layoutParams = (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = "$w:$h" } ?: playerView.layoutParams
                            this@BasePlayerViewHolder.poster.layoutParams = (this@BasePlayerViewHolder.poster.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = "$w:$h" } ?: this@BasePlayerViewHolder.poster.layoutParams
                        } else if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                            playerView.layoutParams = (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = null } ?: playerView.layoutParams
                            this@BasePlayerViewHolder.poster.layoutParams = (this@BasePlayerViewHolder.poster.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = null } ?: this@BasePlayerViewHolder.poster.layoutParams
                        }
                    } catch (e: Exception) {
                        // A failure while changing layout params is only logged; the resize mode
                        // and poster load have already been requested.
                        e.errorIxmeRioLog()
                    }
                } ?: run {
                    this@BasePlayerViewHolder.poster.visibility = View.INVISIBLE
                    this@BasePlayerViewHolder.poster.setImageResource(0)
                }
            }
        }

        /**
         * The handler gets a VIDEO_MUTED event with the bound item and position before the player
         * is muted. The event is sent even when the kind is unknown.
         */
        override fun setVideoMute() {
            listener.handler.onEvent(itemView.context, webView, "VIDEO_MUTED", IxmeRioShortformMessageShortsInNative(data, position).toMap())
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                playerView?.setVolume(0.0f)
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.setVideoMute()
            }
        }

        /**
         * VIDEO_UNMUTED is sent first. shortsMuteObserver sets the adapter flag to false before
         * calling this, so an unmute message in the detail layout ends at volume 1.
         */
        override fun setVideoUnmute() {
            listener.handler.onEvent(itemView.context, webView, "VIDEO_UNMUTED", IxmeRioShortformMessageShortsInNative(data, position).toMap())
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                // Only the detail view plays sound, and only unless it was started muted
                if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                    if (currentMutedWhenStart) {
                        playerView?.setVolume(0.0f)
                    } else {
                        playerView?.setVolume(1.0f)
                    }
                } else {
                    playerView?.setVolume(0.0f)
                }
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.setVideoUnmute()
            }
        }

        /**
         * position is in milliseconds. The native player seeks within its current media item,
         * using item 0 when the index is unknown.
         */
        override fun seekTo(position: Long) {
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                playerView?.seekTo(playerView?.currentMediaItemIndex ?: 0, position)
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.seekTo(position)
            }
        }
    }

    // Common base for every holder; the adapter forwards attach, detach, bind and recycle through
    // ViewDetector, Binder and Recycler. On attach it subscribes to listener LiveData, the web
    // view bridge and the owner lifecycle. On detach it removes the same LiveData observers, while
    // the lifecycle observers stay until onRecycled. Playback starts and ends only through
    // playablePositionObserver and the lifecycle handlers, which call the abstract player methods
    // the subclasses fill in.
    abstract inner class BaseViewHolder(itemView: View, cardParent: View, poster: ImageView? = null) : RecyclerView.ViewHolder(itemView),
        ViewDetector, Binder, Recycler {
        /**
         * Debug builds only: long-pressing an imageCover view, if the layout has one, shows the
         * holder's adapter position in a toast.
         */
        init {
            if (BuildConfig.DEBUG) {
                val cover = itemView.findViewById<ImageView?>(R.id.imageCover)
                if (cover != null) {
                    cover.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View): Boolean {
                            val toast = Toast.makeText(v.context, adapterPosition.toString() + "", Toast.LENGTH_SHORT)
                            toast.show()
                            return true
                        }
                    })
                }
            }
        }

        /**
         * A played event is requested only while the whole process is at least RESUMED, and its
         * srn becomes currentSrn for later parent pause and play events. The video views are
         * hidden and the page gets the current player state before any observer is added.
         */
        override fun onViewAttachedToWindow() {
            if(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                currentSrn = getSRN()
                onShortformPlayedSendEvent(adapterPosition, currentSrn, true)
            }
            videoView.forEach {
                it.visibility = View.INVISIBLE
            }
            videoView.forEach {
                it.clearAnimation()
            }
            initWebViewComponent()
            webView?.bridgeInterface?.clientInitializedLiveData?.observeForever(
                clientInitializedObserver
            )
            webView?.bridgeInterface?.shortsInitializedLiveData?.observeForever(
                shortsInitializedObserver
            )
            webView?.bridgeInterface?.shortsRemovedLiveData?.observeForever(
                shortsRemovedObserver
            )
            webView?.bridgeInterface?.shortsPauseLiveData?.observeForever(
                shortsPauseObserver
            )
            webView?.bridgeInterface?.shortsMuteLiveData?.observeForever(
                shortsMuteObserver
            )
            webView?.bridgeInterface?.shortsSeekToLiveData?.observeForever(
                shortsSeekToObserver
            )
            webView?.bridgeInterface?.enableSwipeDownLiveData?.observeForever(
                enableSwipeDownObserver
            )
            webView?.bridgeInterface?.showCommentInputLiveData?.observeForever(
                showCommentInputObserver
            )
            webView?.bridgeInterface?.focusCommentInputLiveData?.observeForever(
                focusCommentInputObserver
            )
            webView?.bridgeInterface?.writeCommentLiveData?.observeForever(
                writeCommentObserver
            )
            webView?.bridgeInterface?.productDataLiveData?.observeForever(productDataObserver)
            webView?.bridgeInterface?.bannerDataLiveData?.observeForever(bannerDataObserver)
            webView?.bridgeInterface?.onEventLiveData?.observeForever(onEventDataObserver)
            webView?.bridgeInterface?.shareDataLiveData?.observeForever(shareDataObserver)
            webView?.bridgeInterface?.shareUrlLiveData?.observeForever(shareUrlObserver)
            webView?.observeForever()
            listener.radiusLiveData.observeForever(radiusObserver)
            // observeForever delivers the current value at once. So subscribing here immediately
            // runs the playable logic, and on the next line the visibility logic, with whatever
            // lists the listener holds now.
            listener.playablePositionLiveData.observeForever(playablePositionObserver)
            listener.visiblePositionLiveData.observeForever(visiblePositionObserver)
            listener.commentLiveData.observeForever(commentObserver)
            listener.shownCommentInputLiveData.observeForever(shownCommentInputObserver)
            listener.keyboardHeightLiveData.observeForever(keyboardHeightObserver)
            listener.commentInputHeightLiveData.observeForever(commentInputHeightObserver)
            listener.volumeMuteLiveData.observeForever(volumeMuteObserver)
            listener.onBackPressedLiveData.observeForever(onBackPressedObserver)
            listener.configurationChangedLiveData.observeForever(configurationChangedObserver)
            listener.attachedToWindowLiveData.observeForever(attachedToWindowObserver)
            listener.detachedToWindowLiveData.observeForever(detachedToWindowObserver)
            isBackgroundLiveData.observeForever(isBackgroundObserver)
            // Registers again after a recycle; adding an observer that is already present does nothing.
            listener.owner.lifecycle.addObserver(ownerLifecycleObserver)
            listener.owner.lifecycle.addObserver(destroyLifecycleObserver)
        }

        /**
         * Requests a stopped event for currentSrn, which onShortformPlayedSendEvent may drop as a
         * repeat. It then clears focus and removes every LiveData observer added on attach. The
         * lifecycle observers stay registered, so owner events still reach a detached holder until
         * it is recycled.
         */
        override fun onViewDetachedFromWindow() {
            onShortformPlayedSendEvent(adapterPosition, currentSrn, false)
            videoView.forEach {
                it.visibility = View.INVISIBLE
            }
            videoView.forEach {
                it.clearAnimation()
            }
            detachWebViewComponent()
            webView?.bridgeInterface?.clientInitializedLiveData?.removeObserver(
                clientInitializedObserver
            )
            webView?.bridgeInterface?.shortsInitializedLiveData?.removeObserver(
                shortsInitializedObserver
            )
            webView?.bridgeInterface?.shortsRemovedLiveData?.removeObserver(shortsRemovedObserver)
            webView?.bridgeInterface?.shortsPauseLiveData?.removeObserver(shortsPauseObserver)
            webView?.bridgeInterface?.shortsMuteLiveData?.removeObserver(shortsMuteObserver)
            webView?.bridgeInterface?.shortsSeekToLiveData?.removeObserver(shortsSeekToObserver)
            webView?.bridgeInterface?.enableSwipeDownLiveData?.removeObserver(
                enableSwipeDownObserver
            )
            webView?.bridgeInterface?.showCommentInputLiveData?.removeObserver(
                showCommentInputObserver
            )
            webView?.bridgeInterface?.focusCommentInputLiveData?.removeObserver(
                focusCommentInputObserver
            )
            webView?.bridgeInterface?.writeCommentLiveData?.removeObserver(writeCommentObserver)
            webView?.bridgeInterface?.productDataLiveData?.removeObserver(productDataObserver)
            webView?.bridgeInterface?.bannerDataLiveData?.removeObserver(bannerDataObserver)

            webView?.bridgeInterface?.onEventLiveData?.removeObserver(onEventDataObserver)
            webView?.bridgeInterface?.shareDataLiveData?.removeObserver(shareDataObserver)
            webView?.bridgeInterface?.shareUrlLiveData?.removeObserver(shareUrlObserver)

            // Pairs with webView?.observeForever() in onViewAttachedToWindow.
            webView?.removeObserver()

            listener.radiusLiveData.removeObserver(radiusObserver)
            listener.playablePositionLiveData.removeObserver(playablePositionObserver)
            listener.visiblePositionLiveData.removeObserver(visiblePositionObserver)

            listener.commentLiveData.removeObserver(commentObserver)
            listener.shownCommentInputLiveData.removeObserver(shownCommentInputObserver)
            listener.keyboardHeightLiveData.removeObserver(keyboardHeightObserver)
            listener.commentInputHeightLiveData.removeObserver(commentInputHeightObserver)

            listener.volumeMuteLiveData.removeObserver(volumeMuteObserver)
            listener.onBackPressedLiveData.removeObserver(onBackPressedObserver)
            listener.configurationChangedLiveData.removeObserver(configurationChangedObserver)
            listener.attachedToWindowLiveData.removeObserver(attachedToWindowObserver)
            listener.detachedToWindowLiveData.removeObserver(detachedToWindowObserver)

            isBackgroundLiveData.removeObserver(isBackgroundObserver)

        }

        override fun onBind(data: IxmeRioShortformData) {
        }

        /**
         * Cancels a pending init or play, releases the player and unregisters both lifecycle
         * observers; the next attach registers them again.
         */
        override fun onRecycled() {
            initVideoPlayerJob?.cancel()
            releaseVideo()
            listener.owner.lifecycle.removeObserver(ownerLifecycleObserver)
            listener.owner.lifecycle.removeObserver(destroyLifecycleObserver)
        }

        /**
         * srn of the item at the current adapter position. It is null for NO_POSITION or a stale
         * position, and any exception thrown by the lookup also gives null.
         */
        fun getSRN(): String? {
            var stringValue = try {
                getItem(adapterPosition)?.srn
            } catch (e : Throwable) {
                null
            }
            return stringValue
        }

        /**
         * Shared by the playable logic, the page's pause and play requests and the lifecycle
         * handlers. Each of them cancels the previous job before storing a new one, so only the
         * latest request runs.
         */
        private var initVideoPlayerJob: Job? = null

        /**
         * Loop that sends the playback time to the page once a second while a video plays.
         */
        private var checkedVideoDurationJob: Job? = null

        /**
         * Positions for which onShortsAttachedListener has fired without a matching detach. It
         * stops the attach callback from firing twice and lists the detaches to report when the
         * owner is destroyed.
         */
        private val currentVisiblePositions: MutableList<Int> = mutableListOf()

        /**
         * Only the detail and empty holders create a web view. The card, horizontal and vertical
         * holders keep null, so every page call from them does nothing.
         */
        abstract var webView: IxmeRioShortformWebView?

        abstract fun setResizeMode()

        abstract fun initVideoPlayer()

        abstract fun playVideo()

        abstract fun releaseVideo()

        abstract val isPlaying: Boolean

        abstract val videoUrl: String?

        abstract val currentPosition: Double

        abstract val duration: Double

        /**
         * Drops focus from the page; initWebViewComponent makes it focusable again on the next
         * attach.
         */
        private fun detachWebViewComponent() {
            webView?.apply {
                this.clearFocus()
            }
        }

        private val radiusObserver = Observer<Float?> {
            if (it == null) {
                return@Observer
            }
            cardParent.setCornerRounded(it)
        }

        /**
         * When the page reports its client ready, this sends it the standard payload plus two
         * extras: "shorts", the whole item serialized by Gson, and "ids", the non-empty ids of the
         * listener's current list joined by commas. Ids "a", null and "b" give "a,b". With no
         * current list the ids key is left out.
         */
        private val clientInitializedObserver = Observer<IxmeRioShortformInitializedData?> {
            if (it == null) {
                return@Observer
            }
            val data = getItem(adapterPosition) ?: return@Observer
            webView?.setShortsSingleDetailView(
                shortformJSONObject(
                    itemView.context,
                    data,
                    adapterPosition,
                    mapOf("shorts" to JSONObject(Gson().toJson(data)), "ids" to listener.shortsCurrentListLiveData.value?.map{
                        it.shortsId.orEmpty()
                    }?.filter { it.isNotEmpty() }?.joinToString(","))
                )
            )
        }

        /**
         * Acts only when the page's id matches this holder's item. It sends duration and time
         * divided by 1000, the adapter mute flag, the paused state and then the item's custom
         * payload. If the position is visible and the page is not yet active, it sends the session
         * and activates the page. isInitialized is set last, and the visibility logic activates
         * only pages already marked initialized. So a page that became visible before it finished
         * loading gets activated here.
         */
        private val shortsInitializedObserver = Observer<IxmeRioShortformMetaData?> {
            if(it == null) {
                return@Observer
            }
            val data = getItem(adapterPosition) ?: return@Observer
            if(data.shortsId != it.shortsId) {
                return@Observer
            }
            webView?.onVideoDurationChanged(
                IxmeRioShortformMessageOnVideoDurationChanged(
                    srn = data.srn,
                    videoUrl = videoUrl,
                    duration = duration / 1000
                )
            )
            webView?.onVideoTimeUpdated(
                IxmeRioShortformMessageOnVideoTimeUpdated(
                    srn = data.srn,
                    videoUrl = videoUrl,
                    time = currentPosition / 1000
                )
            )
            webView?.onVideoMuted(
                IxmeRioShortformMessageOnVideoMuted(
                    srn = data.srn,
                    videoUrl = videoUrl,
                    muted = currentMutedWhenStart
                )
            )
            webView?.onVideoPaused(
                IxmeRioShortformMessageOnVideoPaused(
                    srn = data.srn,
                    videoUrl = videoUrl,
                    paused = !isPlaying
                )
            )
            webView?.setCustomShortform(data.payload)
            if(listener.visiblePositionLiveData.value?.contains(adapterPosition) == true
                && webView != null
                && webView?.isActive == false
            ) {
                webView?.onChangedSessionInfo(ixmerioSessionId)
                webView?.onShortsDetailPageActive(
                    shortList = listener.shortsCurrentListLiveData.value ?: emptyList(),
                    previousSrn = previousSrn,
                    currentSrn = data.srn,
                    currentIndex = adapterPosition
                )
                webView?.isActive = true
            }
            webView?.isInitialized = true
        }

        /**
         * Any non-null configuration message recomputes the resize mode and the poster ratio.
         */
        private val configurationChangedObserver = Observer<Boolean?> {
            if (it == null) {
                return@Observer
            }
            setResizeMode()
        }

        /**
         * Each bridge forwarder below ignores null values and passes the rest straight to the
         * matching listener callback. Page events therefore reach the host only while the holder
         * is attached.
         */
        private val shareDataObserver = Observer<Pair<Context, IxmeRioShortformShareData?>?> {
            if (it == null) {
                return@Observer
            }
            listener.shareDataListener.invoke(it.first, it.second)
        }

        private val shareUrlObserver = Observer<Pair<Context, String>?> {
            if (it == null) {
                return@Observer
            }
            listener.shareUrlListener.invoke(it.first, it.second)
        }

        private val onEventDataObserver = Observer<IxmeRioShortformOnEventData?> {
            if (it == null) {
                return@Observer
            }
            listener.onEventDataListener.invoke(it)
        }

        private val bannerDataObserver = Observer<Pair<IxmeRioShortformIdentifier?, String>?> {
            if (it == null) {
                return@Observer
            }
            listener.bannerDataListener.invoke(it.first, it.second)
        }

        private val productDataObserver = Observer<Pair<IxmeRioShortformIdentifier?, IxmeRioShortformProductData?>?> {
            if (it == null) {
                return@Observer
            }
            listener.productDataListener.invoke(it.first, it.second)
        }

        /**
         * Only the holder at a playable position passes comment text to its page, and empty text
         * is ignored, so one input feeds a single page.
         */
        private val commentObserver: Observer<String> = Observer {
            if (it.isEmpty()) {
                return@Observer
            }
            if (listener.playablePositionLiveData.value?.contains(adapterPosition) != true) {
                return@Observer
            }

            webView?.sendShortsCommentInputValue(it)
        }

        /**
         * Input height and keyboard height are passed on only by the holder at a playable
         * position.
         */
        private val commentInputHeightObserver: Observer<Int> = Observer {
            if (listener.playablePositionLiveData.value?.contains(adapterPosition) != true) {
                return@Observer
            }
            webView?.setCommentInputHeight(it)
        }

        private val keyboardHeightObserver: Observer<Int> = Observer {
            if (listener.playablePositionLiveData.value?.contains(adapterPosition) != true) {
                return@Observer
            }
            webView?.setCommentListMarginBottom(it)
        }

        /**
         * Back presses go to the page at a playable position; other holders ignore them.
         */
        private val onBackPressedObserver: Observer<Boolean?> = Observer {
            if (it == null) {
                return@Observer
            }
            if (listener.playablePositionLiveData.value?.contains(adapterPosition) != true) {
                return@Observer
            }
            webView?.onBackPressed()
        }

        /**
         * Any change of the background flag cancels a pending init or play and stops the time
         * updates.
         */
        private val isBackgroundObserver: Observer<Boolean?> = Observer {
            initVideoPlayerJob?.cancel()
            checkedVideoDurationJob?.cancel()
        }

        private val shownCommentInputObserver: Observer<Boolean?> = Observer {
            shownCommentInputObserver(this@IxmeRioShortformAdapter, this, it)
        }

        private val focusCommentInputObserver: Observer<Boolean?> = Observer {
            if (it == null) {
                return@Observer
            }
            listener.focusCommentInputListener.invoke(it)
        }

        private val enableSwipeDownObserver: Observer<Boolean?> = Observer {
            if (it == null) {
                return@Observer
            }
            listener.enableSwipeDownListener.invoke(it)
        }

        /**
         * A null list counts as visible here. A visible position fires onShortsAttachedListener
         * the first time it is added to currentVisiblePositions. Otherwise the item is reported
         * detached and its position dropped. The shared helper then runs with the list, or an
         * empty one for null, so for a null list the helper treats the holder as not visible. In
         * the detail layout the helper's own bookkeeping finds the tracking already done, so no
         * callback fires twice.
         */
        private val visiblePositionObserver: Observer<List<Int>?> = Observer { list ->
            if (list == null || list.contains(adapterPosition) == true) {
                val data = getItem(adapterPosition) ?: return@Observer
                if (currentVisiblePositions.contains(adapterPosition) == false) {
                    currentVisiblePositions.add(adapterPosition)
                    listener.onShortsAttachedListener.invoke(data)
                }
            } else {
                getItem(adapterPosition)?.let { nonNull ->
                    listener.onShortsDetachedListener.invoke(nonNull)
                    currentVisiblePositions.remove(adapterPosition)
                }
            }
            visiblePositionObserver(this@IxmeRioShortformAdapter, this, itemView, list ?: emptyList())
        }

        /**
         * Any non-null attach message replays the current visible and playable logic. A detach
         * message cancels pending work and releases the player.
         */
        private val attachedToWindowObserver: Observer<Boolean?> = Observer {
            if (it == null) {
                return@Observer
            }
            attachedTask()
        }

        private val detachedToWindowObserver: Observer<Boolean?> = Observer {
            if (it == null) {
                return@Observer
            }
            detachedTask()
        }

        /**
         * Cancels the previous job and launches a new one in the owner's lifecycle scope. A
         * playable position initializes and plays, while anything else, including a null list,
         * releases. As a field, it is also invoked directly with the listener's current list by
         * the YouTube ready handler, ON_START and attachedTask.
         */
        internal val playablePositionObserver: Observer<List<Int>?> = Observer { list ->
            initVideoPlayerJob?.cancel()
            initVideoPlayerJob = listener.owner.lifecycleScope.launch {
                if (list?.contains(adapterPosition) == true) {
                    initVideoPlayer()
                    playVideo()
                } else {
                    releaseVideo()
                }
            }
        }

        // Keeps playback and the detail page state in step with the owner's lifecycle
        private val ownerLifecycleObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The observer only queues a coroutine, so for a playable position the
                        // direct init and play calls start playback at once, before that job runs.
                        playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
                        if (listener.playablePositionLiveData.value?.contains(adapterPosition) == true) {
                            initVideoPlayer()
                            playVideo()
                        }
                    }
                    // Resume and pause reach only a page that has finished initializing and is
                    // active. Neither changes isActive, so on resume the page is activated again
                    // with the same previousSrn.
                    Lifecycle.Event.ON_RESUME -> {
                        val data = getItem(adapterPosition) ?: return@LifecycleEventObserver
                        if (webView?.isInitialized != true || webView?.isActive != true) {
                            return@LifecycleEventObserver
                        }
                        webView?.onChangedSessionInfo(ixmerioSessionId)
                        webView?.onShortsDetailPageActive(
                            shortList = listener.shortsCurrentListLiveData.value ?: emptyList(),
                            previousSrn = previousSrn,
                            currentSrn = data.srn,
                            currentIndex = adapterPosition
                        )
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        val data = getItem(adapterPosition) ?: return@LifecycleEventObserver
                        if (webView?.isInitialized != true || webView?.isActive != true) {
                            return@LifecycleEventObserver
                        }
                        webView?.onShortsDetailPageInactive(data.srn, adapterPosition)
                    }
                    // Stopping the owner cancels pending work and releases the player; ON_START
                    // sets playback up again through the playable logic.
                    Lifecycle.Event.ON_STOP -> {
                        initVideoPlayerJob?.cancel()
                        releaseVideo()
                    }
                    // Every tracked position is reported detached before the list is cleared, so
                    // the listener gets one detach for each earlier attach still open.
                    Lifecycle.Event.ON_DESTROY -> {
                        currentVisiblePositions.forEach {
                            getItem(it)?.let{ nonNull ->
                                listener.onShortsDetachedListener.invoke(nonNull)
                            }
                        }
                        currentVisiblePositions.clear()
                        releaseVideo()
                    }
                    else -> Unit
                }
            }

        /**
         * Registers at construction, before any attach. addObserver replays events up to the
         * owner's current state. At this point there is no adapter position, so getItem returns
         * null, and a player holder's type is still null. The replayed handlers therefore leave
         * playback alone.
         */
        init {
            detachWebViewComponent()
            listener.owner.lifecycle.addObserver(ownerLifecycleObserver)
        }

        /**
         * Skips a position past the end of the list, such as 5 when itemCount is 3. NO_POSITION
         * passes, and the lookups that follow then find no item.
         */
        private fun attachedTask() {
            if (adapterPosition >= itemCount && adapterPosition != RecyclerView.NO_POSITION) {
                return
            }
            visiblePositionObserver.onChanged(listener.visiblePositionLiveData.value)
            playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
        }

        private fun detachedTask() {
            initVideoPlayerJob?.cancel()
            releaseVideo()
        }

        /**
         * currentSrn always follows the item at this position. previousSrn and activeSrn move only
         * when a different item becomes active: with "A" active, item "B" makes previous "A" and
         * active "B", and "B" again changes nothing. These fields live on the adapter, so all
         * holders share one history.
         */
        private fun savePreviousSrn() {
            val current = getItem(adapterPosition)
            currentSrn = current?.srn
            if (activeSrn != null && activeSrn == current?.srn) {
                return
            }
            previousSrn = activeSrn
            activeSrn = current?.srn
        }

        /**
         * URLs handed to the native player in initVideoPlayer, rebuilt on every setup.
         */
        val currentVideoUrls = ArrayList<String>()

        val cardParent: View = cardParent

        private val poster: ImageView? = poster


        /**
         * Forwards a removal, with the item's srn, only when the page's id matches this holder's
         * item; anything else is ignored.
         */
        private fun shortsRemovedObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            metaData: IxmeRioShortformMetaData?
        )  = metaData?.let { holder.getItem(holder.adapterPosition)?.let { if (it.shortsId == metaData.shortsId) {
            adapter.listener.shortsRemovedListener.invoke(it.srn)
        } } }?.let { }

        private fun showCommentInputObserver(
            adapter: IxmeRioShortformAdapter,
            shown: Boolean?
        )  = shown?.let { adapter.listener.showCommentInputListener.invoke(it) } ?: Unit

        /**
         * Only a holder at a playable position tells its page whether the native comment input is
         * shown.
         */
        private fun shownCommentInputObserver(
            adapter: IxmeRioShortformAdapter,
            holder: BaseViewHolder,
            shown: Boolean?
        ) = shown?.let { holder.takeIf { adapter.listener.playablePositionLiveData.value?.contains(it.adapterPosition) ?: false }?.webView?.onCommentNativeInputShown(shown) }

        private fun writeCommentObserver(
            adapter: IxmeRioShortformAdapter,
            writed: Boolean?
        ) = writed?.let { adapter.listener.writeCommentListener.invoke(it) } ?: Unit

        /**
         * The adapter flag is written first because setVideoUnmute reads it: an unmute message in
         * the detail layout sets the flag to false, then the native volume to 1. The page then
         * gets setMuted. The player is muted or unmuted, with its handler event, and the page is
         * told the final state.
         */
        private fun shortsMuteObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            isMuted: IxmeRioShortformReceiveSetVideoMute?
        ) = isMuted?.let { holder.getItem(holder.adapterPosition)?.let {
            adapter.currentMutedWhenStart = isMuted.mute
            holder.webView?.setMuted(isMuted.mute)
            if (isMuted.mute){
                holder.setVideoMute()
            }else{
                holder.setVideoUnmute()
            }
            holder.webView?.onVideoMuted(
                IxmeRioShortformMessageOnVideoMuted(
                    it.srn,
                    holder.videoUrl,
                    isMuted.mute
                )
            )
        } }?.let {  }

        /**
         * Acts only for a holder with an item at a playable position. The request runs as a
         * coroutine stored in initVideoPlayerJob. It therefore replaces a pending init or play,
         * and is itself cancelled by the next playable change, background change or stop.
         */
        private fun shortsPauseObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            isPause: IxmeRioShortformReceiveSetVideoPause?
        ) = isPause?.takeIf {
            holder.getItem(holder.adapterPosition)?.let {
                adapter.listener.playablePositionLiveData.value?.contains(holder.adapterPosition) ?: false
            } ?: false
        }?.let {
            holder.initVideoPlayerJob?.cancel()
            holder.initVideoPlayerJob = adapter.listener.owner.lifecycleScope.launch {
                holder.setVideoPauseJob(holder,it)
            }
        }

        /**
         * Seek times arrive in seconds and are turned into milliseconds, so 12.5 becomes 12500.
         * Only a holder with an item at a playable position seeks.
         */
        private fun shortsSeekToObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            time: IxmeRioShortformReceiveSetVideoSeekTime?
        ) = time?.takeIf {
            holder.getItem(holder.adapterPosition)?.let {
                adapter.listener.playablePositionLiveData.value?.contains(holder.adapterPosition) ?: false
            } ?: false }?.let {
                holder.seekTo((time.seekTime*1000).toLong())
            }

        /**
         * Shared visibility logic. In the detail layout it first fires attach or detach callbacks
         * not yet tracked, and returns when the item is missing. A visible item gets a mute
         * message built from the adapter flag or a silent media stream. With exactly one visible
         * position it also records the srn and activates an initialized, inactive page. A position
         * outside the list deactivates the page, releases the player and shows the poster instead
         * of the video.
         */
        private fun visiblePositionObserver(
            adapter: IxmeRioShortformAdapter,
            holder: BaseViewHolder,
            itemview: View,
            visiblePositions: List<Int>
        ) {
            if (adapter.listener.type==IxmeRioShortform.ViewType.DETAIL_TYPE){
                holder.getItem(holder.adapterPosition)?.let {
                    if (visiblePositions.contains(holder.adapterPosition)) {
                        if (!holder.currentVisiblePositions.contains(holder.adapterPosition)) {
                            if (adapter.listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE){
                                adapter.listener.onShortsAttachedListener.invoke(it)
                            }
                            holder.currentVisiblePositions.add(holder.adapterPosition)
                        }
                    } else {
                        if (holder.currentVisiblePositions.contains(holder.adapterPosition)) {
                            if (adapter.listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE){
                                adapter.listener.onShortsDetachedListener.invoke(it)
                            }
                            holder.currentVisiblePositions.remove(holder.adapterPosition)
                        }
                    }
                }?:return
            }

            if (visiblePositions.contains(holder.adapterPosition)){
                holder.getItem(holder.adapterPosition)?.let{
                    // A silent media stream counts as muted. Because the message below passes
                    // through shortsMuteObserver, it also writes the adapter flag. At media volume
                    // 0 the flag becomes true, and later items start muted until an unmute message
                    // arrives.
                    val isSystemMuted = if (adapter.currentMutedWhenStart){
                        true
                    }else{
                        val audioManager = itemview.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                        audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                    }
                    val firstCardData = it.cards?.firstOrNull()
                    // Setting the bridge LiveData runs shortsMuteObserver at once on this thread,
                    // so player and page take the mute state as the item becomes visible. Card
                    // holders have no web view, so nothing happens for them.
                    holder.webView?.bridgeInterface?.shortsMuteLiveData?.value = IxmeRioShortformReceiveSetVideoMute(
                        videoUrl = if (firstCardData?.isNormal()==true){
                            firstCardData.toNormal()?.videoUrl
                        }else if (firstCardData?.isYoutube()==true){
                            firstCardData.toYoutube()?.externalVideoUrl
                        }else null,
                        mute = isSystemMuted
                    )
                    // A page is activated only when exactly one position is visible. A scroll with
                    // two partly visible items activates nothing until it settles on one.
                    if (visiblePositions.size == 1) {
                        holder.savePreviousSrn()
                        if (holder.webView?.isInitialized==true && holder.webView?.isActive==false) {
                            holder.webView?.onChangedSessionInfo(adapter.ixmerioSessionId)
                            holder.webView?.onShortsDetailPageActive(
                                adapter.listener.shortsCurrentListLiveData.value
                                    ?: emptyList(),
                                adapter.previousSrn,
                                it.srn,
                                holder.adapterPosition
                            )
                            holder.webView?.isActive = true
                        }
                    }
                }?:return
            }else{
                // onShortsDetailPageInactive is sent only to a page that was initialized and
                // active, and isActive is cleared in every case. If such a page's item is missing,
                // the function returns before clearing anything.
                if (holder.webView?.isInitialized==true && holder.webView?.isActive==true){
                    (holder.getItem(holder.adapterPosition) ?: return).let { holder.webView?.onShortsDetailPageInactive(it.srn,holder.adapterPosition) }
                }
                holder.webView?.isActive = false
                holder.releaseVideo()
                holder.videoView.forEach {
                    it.visibility=View.INVISIBLE
                }
                holder.poster?.visibility=View.VISIBLE
            }
        }

        /**
         * Listener-wide mute switch: true sends mute, and false sends mute only when the media
         * stream is at 0. The message reaches the player through shortsMuteObserver, which updates
         * the adapter flag too.
         */
        private fun volumeMuteObserver(
            itemview: View,
            holder: BaseViewHolder,
            isVolumeMute: Boolean?
        )= isVolumeMute?.let {
            val isEffectivelyMuted=if (it){
                true
            }else{
                val audioManager =
                    itemview.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
            }

            holder.getItem(holder.adapterPosition)?.let {
                val firstCardData = it.cards?.firstOrNull()
                holder.webView?.bridgeInterface?.shortsMuteLiveData?.value =
                    IxmeRioShortformReceiveSetVideoMute(
                        videoUrl = if (firstCardData?.isNormal()==true){
                            firstCardData.toNormal()?.videoUrl
                        }else if (firstCardData?.isYoutube()==true){
                            firstCardData.toYoutube()?.externalVideoUrl
                        }else null,
                        mute = isEffectivelyMuted
                    )
            }
        }

        /**
         * Bounded lookup. -1 (NO_POSITION), or a position at or past the list size such as 3 in a
         * list of 3, gives null instead of an exception.
         */
        fun getItem(position:Int): IxmeRioShortformData? = if (position>=0&&position<currentList.size) this@IxmeRioShortformAdapter.getItem(position) else null

        /**
         * Makes the page focusable. If the position has an item, it sends duration and time
         * divided by 1000, the adapter mute flag, the paused state and, if set, the safe area.
         */
        fun initWebViewComponent() {
            webView?.isFocusable = true
            webView?.isFocusableInTouchMode = true
            getItem(adapterPosition)?.let {
                webView?.onVideoDurationChanged(
                    IxmeRioShortformMessageOnVideoDurationChanged(
                        it.srn,
                        videoUrl,
                        (duration/1000)
                    )
                )
                webView?.onVideoTimeUpdated(
                    IxmeRioShortformMessageOnVideoTimeUpdated(
                        it.srn,
                        videoUrl,
                        (currentPosition/1000)
                    )
                )
                webView?.onVideoMuted(
                    IxmeRioShortformMessageOnVideoMuted(
                        it.srn,
                        videoUrl,
                        currentMutedWhenStart
                    )
                )
                webView?.onVideoPaused(
                    IxmeRioShortformMessageOnVideoPaused(
                        it.srn,
                        videoUrl,
                        !isPlaying
                    )
                )
                safeAreaData?.let { webView?.setSafeAreaMargin(it.toMessage()) }
            }?:return
        }

        /**
         * Pauses or resumes the player and tells the page its paused state. Nothing in it
         * suspends, so it completes at once inside the job.
         */
        private suspend fun setVideoPauseJob(holder: BaseViewHolder, data: IxmeRioShortformReceiveSetVideoPause) {

            if (data.pause){
                holder.pauseVideo()
                holder.getItem(adapterPosition)?.let { holder.webView?.onVideoPaused(IxmeRioShortformMessageOnVideoPaused(it.srn, holder.videoUrl, true)) }
            }else{
                holder.playVideo()
                holder.getItem(adapterPosition)?.let { holder.webView?.onVideoPaused(IxmeRioShortformMessageOnVideoPaused(it.srn, holder.videoUrl, false)) }
            }
        }

        /**
         * Cancels only when a page exists and the loop is running; holders without a web view
         * never start the loop.
         */
        fun cancelCheckedVideoDuration(){
            if (webView!=null&&(checkedVideoDurationJob?.isActive==true)){
                checkedVideoDurationJob?.cancel()
            }
        }

        /**
         * Fills the single-product strip, which shows only when there is a product. Brand and name
         * hide when empty. The discount hides when missing, 0.0, or when showPrice is not true,
         * and the price hides without a discounted price or without showPrice. A product without
         * an image gets the placeholder, and no product clears the image.
         */
        fun setCardType1View(
            product: IxmeRioShortformProductData?,
            productParent: View,
            productBrand: TextView?,
            productName: TextView,
            productDiscount: TextView,
            productPrice: TextView,
            productThumbnail: ImageView
        ) {
            productParent.isVisible = product != null

            productBrand?.text = product?.brand ?: ""
            if (product?.brand.isNullOrEmpty()) productBrand?.isGone =
                true else productBrand?.isVisible = true

            productName.text = product?.name ?: ""
            if (product?.name.isNullOrEmpty()) productName.isGone =
                true else productName.isVisible = true

            productDiscount.text = product?.discountRate?.percent(itemView.context) ?: ""
            if (product?.discountRate == null || product.discountRate == 0.0 || product.showPrice != true) productDiscount.isGone =
                true else productDiscount.isVisible = true

            productPrice.text = product?.discountPrice?.currency(
                context = itemView.context, currency = product?.currency
            ) ?: ""
            if (product?.discountPrice == null || product.showPrice != true) productPrice.isGone =
                true else productPrice.isVisible = true

            if (product != null) {
                product.imageUrl?.let {
                    listener.requestManager.load(it).dontAnimate().optionalCenterCrop()
                        .into(productThumbnail)
                }
                    ?: productThumbnail.setImageResource(R.drawable.ic_short_form_rect_ffffff_ixmerio)
            } else {
                productThumbnail.setImageResource(0)
            }
        }

        /**
         * The badge shows only for more than one product and caps at "99+": 42 shows "42", 150
         * shows "99+". A count of 1 leaves the badge invisible but still taking space. Without a
         * product the thumbnail leaves the layout and is cleared.
         */
        fun setCardType2View(
            product: IxmeRioShortformProductData?, count: Long, productCount: TextView, productThumbnail: ImageView
        ) {
            if (count > 1) {
                productCount.isVisible = true
                productCount.text = if (count >= 100) "99+" else count.toString()
            } else {
                productCount.isInvisible = true
            }
            if (product != null) {
                productThumbnail.isVisible = true
                product.imageUrl?.let {
                    listener.requestManager.load(it).dontAnimate().optionalCenterCrop()
                        .into(productThumbnail)
                } ?: productThumbnail.setImageResource(R.drawable.ic_short_form_rect_ffffff_ixmerio)
            } else {
                productThumbnail.isGone = true
                productThumbnail.setImageResource(0)
            }
        }

        abstract val videoView: List<View>

        abstract fun setVideoMute()

        abstract fun setVideoUnmute()

        abstract fun pauseVideo()

        abstract fun seekTo(position: Long)

        // Reports the current playback time to the web view and starts the periodic duration check
        fun startCheckedVideoDuration() {
            // Runs only with a page and a position inside the list or NO_POSITION, and NO_POSITION
            // then finds no item. The first update goes out at once, then one every 1000 ms, with
            // URL and position read fresh each time. The loop stops when cancelled or when the
            // owner's scope ends.
            adapterPosition.takeIf { webView != null && (it < itemCount || it == RecyclerView.NO_POSITION) }?.let {
                getItem(it)?.let { shortsItem ->
                    webView?.onVideoTimeUpdated(
                        IxmeRioShortformMessageOnVideoTimeUpdated(
                            srn = shortsItem.srn,
                            videoUrl = videoUrl, time = currentPosition / 1000
                        )
                    )
                    checkedVideoDurationJob = listener.owner.lifecycleScope.launch {
                        while (isActive) {
                            delay(1000L)
                            webView?.onVideoTimeUpdated(
                                IxmeRioShortformMessageOnVideoTimeUpdated(
                                    srn = shortsItem.srn,
                                    videoUrl = videoUrl, time = currentPosition / 1000
                                )
                            )
                        }
                    }
                }
            }
        }



        /**
         * These fields wrap the private functions above so each can be handed to observeForever
         * and later removed by the same reference.
         */
        private val shortsRemovedObserver: Observer<IxmeRioShortformMetaData?> = Observer {
            shortsRemovedObserver(this, this@IxmeRioShortformAdapter, it)
        }

        private val shortsPauseObserver: Observer<IxmeRioShortformReceiveSetVideoPause?> = Observer {
            shortsPauseObserver(this, this@IxmeRioShortformAdapter, it)
        }

        private val shortsMuteObserver: Observer<IxmeRioShortformReceiveSetVideoMute?> = Observer {
            shortsMuteObserver(this, this@IxmeRioShortformAdapter, it)
        }

        private val shortsSeekToObserver: Observer<IxmeRioShortformReceiveSetVideoSeekTime?> = Observer {
            shortsSeekToObserver(this, this@IxmeRioShortformAdapter, it)
        }

        private val showCommentInputObserver: Observer<Boolean?> = Observer {
            showCommentInputObserver(this@IxmeRioShortformAdapter, it)
        }

        private val writeCommentObserver: Observer<Boolean?> = Observer {
            writeCommentObserver(this@IxmeRioShortformAdapter, it)
        }

        private val volumeMuteObserver: Observer<Boolean?> = Observer {
            volumeMuteObserver(itemView, this, it)
        }

        // Releases the player once the owning lifecycle is destroyed
        private val destroyLifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Calls the overridable detach, so subclass detach work also runs on destroy and
                // their YouTube and web views are destroyed along with the observers.
                onViewDetachedFromWindow()
            }
        }

        /**
         * Registered at construction, so a holder still runs its detach work on destroy even if it
         * was never attached.
         */
        init {
            listener.owner.lifecycle.addObserver(destroyLifecycleObserver)
        }

        /**
         * Lets outside code push a visible-position list to this holder without going through the
         * listener's LiveData.
         */
        fun visiblePositionChanged(list: List<Int>) {
            visiblePositionObserver.onChanged(list)
        }
    }

    // Snapshot of the current filter fields, turned into landing data by the card click handlers.
    internal fun getSettingData(): IxmeRioShortformRequiredSettingData {
        return IxmeRioShortformRequiredSettingData(shortsCollectionId,hashTags,tagSearchOperator,brands,skus)
    }

    // Each setter only stores its value; nothing reloads, and getSettingData picks up the new
    // value on its next call.
    internal fun setBrand(brands: List<String>?) {
        this.brands = brands
    }

    internal fun setHashTags(hashTags: List<String>?) {
        this.hashTags = hashTags
    }

    internal fun setSafeArea(safeArea: IxmeRioShortformSafeArea?) {
        safeAreaData = safeArea
    }

    internal fun setShortsCollectionId(shortsCollectionId: String?) {
        this.shortsCollectionId = shortsCollectionId
    }

    internal fun setSkus(skus: List<String>?) {
        this.skus = skus
    }

    internal fun setTagSearchOperator(tagSearchOperator: IxmeRioShortformTagSearchOperator?) {
        this.tagSearchOperator = tagSearchOperator
    }

    // Binding is done in the payloads overload below, whose super call ends up here, so this
    // override does nothing.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    // Builds the detail page URL from the config's detailUrl plus the payload and referrer. A
    // missing URL or any exception clears the view, and the return inside runCatching leaves this
    // whole function. The URL loads only while the view has a parent, but the mute flag is applied
    // either way.
    private fun showWebViewComponent(
        shortsContentView: IxmeRioShortformWebView?,
        shortsContentData: IxmeRioShortformData,
        position: Int
    ) {
        shortsContentView?.let { view ->
            runCatching {
                val shortsSdkUrl = IxmeRioNetwork.shortsConfig?.sdk?.detailUrl
                if (shortsSdkUrl == null) {
                    shortsContentView.clearView()
                    return
                }
                val destinationUrl = Uri.parse(shortsSdkUrl).buildUpon().appendShortformQueryParameter(view.context,shortsContentData,position,emptyMap()).toString()
                if(view.parent != null){
                    view.loadUrl(destinationUrl)
                }
                view.setMuted(currentMutedWhenStart)
            }
                .onFailure {
                    shortsContentView.clearView()
                }
        }
    }

    // Works like the detail page loader, but uses the config's youtubeUrl and adds the first
    // YouTube card's externalVideoId to the payload as youtubeId.
    private fun showYoutubeComponent(
        youtubeWebView: IxmeRioShortformYoutubeView?,
        shortsContentData: IxmeRioShortformData,
        position: Int
    ) {
        youtubeWebView?.let {view->
            val youtubeData =
                shortsContentData.cards?.mapNotNull { it.toYoutube() }
            runCatching {
                val shortsSdkUrl = IxmeRioNetwork.shortsConfig?.sdk?.youtubeUrl
                if (shortsSdkUrl == null) {
                    youtubeWebView.clearView()
                    return
                }
                val destinationUrl = Uri.parse(shortsSdkUrl).buildUpon().appendShortformQueryParameter(view.context,shortsContentData,position,mapOf("youtubeId" to youtubeData?.firstOrNull()?.externalVideoId)).toString()
                if(view.parent != null){
                    youtubeWebView.loadUrl(destinationUrl)
                }
            }
                .onFailure {
                    youtubeWebView.clearView()
                }

        }
    }

    // Card layout 0, with no product area. requireViewById throws if the inflated layout lacks any
    // of these ids.
    inner class CardType0HolderPlayer(itemView: View) : CardBasePlayerViewHolder(
        itemView,
        itemView.requireViewById(R.id.holderShortsCard0VideoParent),
        itemView.requireViewById(R.id.holderShortsCard0VideoIxmeRioPoster),
        itemView.requireViewById(R.id.holderShortsCard0VideoIxmeRioVideo),
        itemView.requireViewById(R.id.holderShortsCard0VideoIxmeRioYoutubeParent),
        itemView.requireViewById(R.id.holderShortsCard0VideoUserCountParent),
        itemView.requireViewById(R.id.holderShortsCard0VideoUserCount),
        itemView.requireViewById(R.id.holderShortsCard0VideoTitle),
        itemView.requireViewById(R.id.holderShortsCard0VideoDescription),
        itemView.requireViewById(R.id.holderShortsCard0VideoUserParent),
        itemView.requireViewById(R.id.holderShortsCard0VideoUserThumbnail),
        itemView.requireViewById(R.id.holderShortsCard0VideoUserName)
    )

    // Card layout 1 adds a product strip filled from the item's first product.
    inner class CardType1HolderPlayer(itemView: View) : CardBasePlayerViewHolder(
        itemView,
        itemView.requireViewById(R.id.holderShortsCard1VideoParent),
        itemView.requireViewById(R.id.holderShortsCard1VideoIxmeRioPoster),
        itemView.requireViewById(R.id.holderShortsCard1VideoIxmeRioVideo),
        itemView.requireViewById(R.id.holderShortsCard1VideoIxmeRioYoutubeParent),
        itemView.requireViewById(R.id.holderShortsCard1VideoUserCountParent),
        itemView.requireViewById(R.id.holderShortsCard1VideoUserCount),
        itemView.requireViewById(R.id.holderShortsCard1VideoTitle),
        itemView.requireViewById(R.id.holderShortsCard1VideoDescription),
        itemView.requireViewById(R.id.holderShortsCard1VideoUserParent),
        itemView.requireViewById(R.id.holderShortsCard1VideoUserThumbnail),
        itemView.requireViewById(R.id.holderShortsCard1VideoUserName)
    ) {
        private val productParent = itemView.requireViewById<View>(R.id.holderShortsCard1VideoProductParent)
        private val productThumbnail = itemView.requireViewById<ImageView>(R.id.holderShortsCard1VideoProductThumbnail)
        private val productBrand = itemView.requireViewById<TextView>(R.id.holderShortsCard1VideoProductBrand)
        private val productName = itemView.requireViewById<TextView>(R.id.holderShortsCard1VideoProductDescription)
        private val productDiscount = itemView.requireViewById<TextView>(R.id.holderShortsCard1VideoProductDiscount)
        private val productPrice = itemView.requireViewById<TextView>(R.id.holderShortsCard1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(
                product,
                productParent,
                productBrand,
                productName,
                productDiscount,
                productPrice,
                productThumbnail
            )
        }
    }

    // Card layout 2 shows the first product's thumbnail, with 20 dp corners, and a product count
    // badge.
    inner class CardType2HolderPlayer(itemView: View) : CardBasePlayerViewHolder(
        itemView,
        itemView.requireViewById(R.id.holderShortsCard2VideoParent),
        itemView.requireViewById(R.id.holderShortsCard2VideoIxmeRioPoster),
        itemView.requireViewById(R.id.holderShortsCard2VideoIxmeRioVideo),
        itemView.requireViewById(R.id.holderShortsCard2VideoIxmeRioYoutubeParent),
        itemView.requireViewById(R.id.holderShortsCard2VideoUserCountParent),
        itemView.requireViewById(R.id.holderShortsCard2VideoUserCount),
        itemView.requireViewById(R.id.holderShortsCard2VideoTitle),
        itemView.requireViewById(R.id.holderShortsCard2VideoDescription),
        itemView.requireViewById(R.id.holderShortsCard2VideoUserParent),
        itemView.requireViewById(R.id.holderShortsCard2VideoUserThumbnail),
        itemView.requireViewById(R.id.holderShortsCard2VideoUserName)
    ) {
        private val productThumbnail = itemView.requireViewById<ImageView>(R.id.holderShortsCard2VideoProductThumbnail)
        private val productCount = itemView.requireViewById<TextView>(R.id.holderShortsCard2VideoProductCount)

        init {
            productThumbnail.setCornerRounded(20.toPx(itemView.context))
        }

        // Only items with more than one product show or hide the product count.
        private val visibleProductCountObserver = Observer<Boolean> { data ->
            val productCount = getItem(adapterPosition)?.shortsDetail?.productCount?.toLong() ?: 0L
            // productCount 3 lets the listener toggle the badge. A count of 1, or none, keeps the
            // state onBind set.
            if (productCount <= 1L) {
                return@Observer
            }
            this.productCount.visibility = if (data) View.VISIBLE else View.GONE
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            val count = data.shortsDetail?.productCount?.toLong() ?: 0L
            setCardType2View(product, count, productCount, productThumbnail)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }

    // Horizontal layout 0, with no product views.
    inner class HorizontalType0HolderPlayer(itemView: View) : HorizontalBasePlayerViewHolder(
        itemView,
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoParent),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoIxmeRioPoster),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoIxmeRioVideo),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoIxmeRioYoutubeParent),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoUserCountParent),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoUserCount),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoDetail),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoTitle),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoUserParent),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoUserThumbnail),
        itemView.requireViewById(R.id.holderShortsHorizontal0VideoUserName)
    )

    // Horizontal layout 1 passes no brand view to setCardType1View, so its strip shows only name,
    // discount, price and thumbnail.
    inner class HorizontalType1HolderPlayer(itemView: View) : HorizontalBasePlayerViewHolder(
        itemView = itemView,
        cardParent = itemView.requireViewById(R.id.holderShortsHorizontal1VideoParent),
        poster = itemView.requireViewById(R.id.holderShortsHorizontal1VideoIxmeRioPoster),
        video = itemView.requireViewById(R.id.holderShortsHorizontal1VideoIxmeRioVideo),
        youtubeParent = itemView.requireViewById(R.id.holderShortsHorizontal1VideoIxmeRioYoutubeParent),
        userCountParent = itemView.requireViewById(R.id.holderShortsHorizontal1VideoUserCountParent),
        userCount = itemView.requireViewById(R.id.holderShortsHorizontal1VideoUserCount),
        detailParent = itemView.requireViewById(R.id.holderShortsHorizontal1VideoDetail),
        title = itemView.requireViewById(R.id.holderShortsHorizontal1VideoTitle),
        userParent = itemView.requireViewById(R.id.holderShortsHorizontal1VideoUserParent),
        userThumbnail = itemView.requireViewById(R.id.holderShortsHorizontal1VideoUserThumbnail),
        userName = itemView.requireViewById(R.id.holderShortsHorizontal1VideoUserName),
    ) {
        private val productParent: View = itemView.requireViewById(R.id.holderShortsHorizontal1VideoProductParent)
        private val productThumbnail: ImageView = itemView.requireViewById(R.id.holderShortsHorizontal1VideoProductThumbnail)
        private val productName: TextView = itemView.requireViewById(R.id.holderShortsHorizontal1VideoProductDescription)
        private val productDiscount: TextView = itemView.requireViewById(R.id.holderShortsHorizontal1VideoProductDiscount)
        private val productPrice: TextView = itemView.requireViewById(R.id.holderShortsHorizontal1VideoProductPrice)


        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val item = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(item, productParent, null, productName, productDiscount, productPrice, productThumbnail)
        }
    }

    // Horizontal layout 2 shows the first product's thumbnail, with 18 dp corners, and the count
    // badge.
    inner class HorizontalType2HolderPlayer(itemView: View) : HorizontalBasePlayerViewHolder(
        itemView = itemView,
        cardParent = itemView.requireViewById(R.id.holderShortsHorizontal2VideoParent),
        poster = itemView.requireViewById(R.id.holderShortsHorizontal2VideoIxmeRioPoster),
        video = itemView.requireViewById(R.id.holderShortsHorizontal2VideoIxmeRioVideo),
        youtubeParent = itemView.requireViewById(R.id.holderShortsHorizontal2VideoIxmeRioYoutubeParent),
        userCountParent = itemView.requireViewById(R.id.holderShortsHorizontal2VideoUserCountParent),
        userCount = itemView.requireViewById(R.id.holderShortsHorizontal2VideoUserCount),
        detailParent = itemView.requireViewById(R.id.holderShortsHorizontal2VideoDetail),
        title = itemView.requireViewById(R.id.holderShortsHorizontal2VideoTitle),
        userParent = itemView.requireViewById(R.id.holderShortsHorizontal2VideoUserParent),
        userThumbnail = itemView.requireViewById(R.id.holderShortsHorizontal2VideoUserThumbnail),
        userName = itemView.requireViewById(R.id.holderShortsHorizontal2VideoUserName),
    ) {
        private val productThumbnail: ImageView = itemView.requireViewById(R.id.holderShortsHorizontal2VideoProductThumbnail)
        private val productCount: TextView = itemView.requireViewById(R.id.holderShortsHorizontal2VideoProductCount)

        // The product count badge only toggles for items with more than one product
        private val visibleProductCountObserver = Observer<Boolean> {
            val item = getItem(adapterPosition)
            if ((item?.shortsDetail?.productCount?.toLong() ?: 0L) <= 1) {
                return@Observer
            }
            if (it) {
                productCount.visibility = View.VISIBLE
            } else {
                productCount.visibility = View.GONE
            }
        }

        init {
            productThumbnail.setCornerRounded(18.toPx(itemView.context))
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)

            val shortsProduct = data.shortsDetail?.products?.firstOrNull()
            val count = data.shortsDetail?.productCount?.toLong() ?: 0L
            setCardType2View(shortsProduct, count, productCount, productThumbnail)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()

            this@IxmeRioShortformAdapter.listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()

            this@IxmeRioShortformAdapter.listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }

    // Vertical layout 0 adds nothing to the vertical base.
    inner class VerticalType0HolderPlayer constructor(itemView: View) : VerticalBasePlayerViewHolder(
        itemView = itemView,
        cardParent = itemView.requireViewById(R.id.holderShortsVertical0VideoParent),
        poster = itemView.requireViewById(R.id.holderShortsVertical0VideoIxmeRioPoster),
        video = itemView.requireViewById(R.id.holderShortsVertical0VideoIxmeRioVideo),
        youtubeParent = itemView.requireViewById(R.id.holderShortsVertical0VideoIxmeRioYoutubeParent),
        userCountParent = itemView.requireViewById(R.id.holderShortsVertical0VideoUserCountParent),
        userCount = itemView.requireViewById(R.id.holderShortsVertical0VideoUserCount),
        title = itemView.requireViewById(R.id.holderShortsVertical0VideoTitle),
        userParent = itemView.requireViewById(R.id.holderShortsVertical0VideoUserParent),
        userThumbnail = itemView.requireViewById(R.id.holderShortsVertical0VideoUserThumbnail),
        userName = itemView.requireViewById(R.id.holderShortsVertical0VideoUserName),
    ) {

    }

    // Vertical layout 1 passes no brand view to setCardType1View, like horizontal layout 1.
    inner class VerticalType1HolderPlayer constructor(itemView: View) : VerticalBasePlayerViewHolder(
        itemView = itemView,
        cardParent = itemView.requireViewById(R.id.holderShortsVertical1VideoParent),
        poster = itemView.requireViewById(R.id.holderShortsVertical1VideoIxmeRioPoster),
        video = itemView.requireViewById(R.id.holderShortsVertical1VideoIxmeRioVideo),
        youtubeParent = itemView.requireViewById(R.id.holderShortsVertical1VideoIxmeRioYoutubeParent),
        userCountParent = itemView.requireViewById(R.id.holderShortsVertical1VideoUserCountParent),
        userCount = itemView.requireViewById(R.id.holderShortsVertical1VideoUserCount),
        title = itemView.requireViewById(R.id.holderShortsVertical1VideoTitle),
        userParent = itemView.requireViewById(R.id.holderShortsVertical1VideoUserParent),
        userThumbnail = itemView.requireViewById(R.id.holderShortsVertical1VideoUserThumbnail),
        userName = itemView.requireViewById(R.id.holderShortsVertical1VideoUserName),
    ) {

        private val productParent = itemView.requireViewById<View>(R.id.holderShortsVertical1VideoProductParent)
        private val productThumbnail = itemView.requireViewById<ImageView>(R.id.holderShortsVertical1VideoProductThumbnail)
        private val productName = itemView.requireViewById<TextView>(R.id.holderShortsVertical1VideoProductDescription)
        private val productDiscount = itemView.requireViewById<TextView>(R.id.holderShortsVertical1VideoProductDiscount)
        private val productPrice = itemView.requireViewById<TextView>(R.id.holderShortsVertical1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(product, productParent, null, productName, productDiscount, productPrice, productThumbnail)
        }
    }

    // Vertical layout 2 shows the thumbnail, with 18 dp corners, and the count badge, which the
    // listener can toggle for items with more than one product.
    inner class VerticalType2HolderPlayer(itemView: View) :
        VerticalBasePlayerViewHolder(
            itemView = itemView,
            cardParent = itemView.requireViewById(R.id.holderShortsVertical2VideoParent),
            poster = itemView.requireViewById(R.id.holderShortsVertical2VideoIxmeRioPoster),
            video = itemView.requireViewById(R.id.holderShortsVertical2VideoIxmeRioVideo),
            youtubeParent = itemView.requireViewById(R.id.holderShortsVertical2VideoIxmeRioYoutubeParent),
            userCountParent = itemView.requireViewById(R.id.holderShortsVertical2VideoUserCountParent),
            userCount = itemView.requireViewById(R.id.holderShortsVertical2VideoUserCount),
            title = itemView.requireViewById(R.id.holderShortsVertical2VideoTitle),
            userParent = itemView.requireViewById(R.id.holderShortsVertical2VideoUserParent),
            userThumbnail = itemView.requireViewById(R.id.holderShortsVertical2VideoUserThumbnail),
            userName = itemView.requireViewById(R.id.holderShortsVertical2VideoUserName),
        ) {
        private val productThumbnail: ImageView = itemView.requireViewById(R.id.holderShortsVertical2VideoProductThumbnail)
        private val productCount: TextView = itemView.requireViewById(R.id.holderShortsVertical2VideoProductCount)

        init {
            productThumbnail.setCornerRounded(18.toPx(itemView.context))
        }
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val ixmeRioShortformProductData = data.shortsDetail?.products?.firstOrNull()
            val productCountValue = data.shortsDetail?.productCount?.toLong() ?: 0L
            setCardType2View(ixmeRioShortformProductData, productCountValue, productCount, productThumbnail)
        }

        // Shows the product count badge only when there is more than one product
        private val visibleProductCountObserver: Observer<Boolean> = Observer { isVisible ->
            val productCountValue = getItem(adapterPosition)?.shortsDetail?.productCount?.toLong() ?: 0L
            if(productCountValue <= 1) return@Observer
            productCount.visibility = if(isVisible) View.VISIBLE else View.GONE
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)
        }
        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }

    // Full-screen detail holder. It is the only player holder with a progress bar and, besides the
    // empty holder, the only one with a web page.
    inner class DetailTypeHolderPlayer(itemView: View) : BasePlayerViewHolder(
        itemView,
        itemView.requireViewById(R.id.holderShortsDetailVideoParent),
        itemView.requireViewById(R.id.holderShortsDetailVideoIxmeRioPoster),
        itemView.requireViewById(R.id.holderShortsDetailVideoIxmeRioVideo),
        itemView.requireViewById(R.id.holderShortsDetailVideoIxmeRioYoutubeParent),
        itemView.requireViewById(R.id.holderShortsDetailVideoIxmeRioProgressBar)

    ) {
        private val webViewParent = itemView.requireViewById<ViewGroup>(R.id.holderShortsDetailVideoIxmeRioWebViewParent)

        /**
         * The web view is created and added before the base attach, so the base attach sees it and
         * subscribes to its bridge. If the position has no item, it returns before the base attach
         * and nothing is subscribed this pass.
         */
        override fun onViewAttachedToWindow() {
            if (webViewParent.indexOfChild(webView) < 0) {
                webView = IxmeRioShortformWebView(itemView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                webViewParent.addView(webView)
            }

            val data = getItem(adapterPosition) ?: return
            showWebViewComponent(webView, data, adapterPosition)

            super.onViewAttachedToWindow()
        }

        /**
         * Base detach runs first, so its observers come off the bridge of the still-referenced
         * view. The view is then destroyed and removed, and the next attach finds it missing from
         * the parent and builds a new one.
         */
        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()

            webView?.let {
                it.destroy()
            }

            if (webViewParent.indexOfChild(webView) >= 0) {
                webViewParent.removeView(webView)
            }
        }

        override var webView: IxmeRioShortformWebView? = null
    }

    // Holder for items without cards; it shows only the web page. webViewParent doubles as the
    // card parent for corner rounding. Every player member is a no-op or returns zero, false, null
    // or an empty list.
    inner class EmptyViewHolder(
        itemView: View,
        private val webViewParent: ViewGroup = itemView.requireViewById(R.id.holderShortEmptyVideoIxmeRioWebViewParent)
    ) : BaseViewHolder(itemView, webViewParent) {

        override var webView: IxmeRioShortformWebView? = null
        override fun onBind(data: IxmeRioShortformData) {

        }

        override fun onViewAttachedToWindow() {
            if (webViewParent.indexOfChild(webView) < 0) {
                webView = (IxmeRioShortformWebView(itemView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                })
                webViewParent.addView(webView)
            }
            val item = getItem(adapterPosition) ?: return
            showWebViewComponent(webView, item, adapterPosition)
            super.onViewAttachedToWindow()
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            webView?.destroy()
            if (webViewParent.indexOfChild(webView) >= 0) {
                webViewParent.removeView(webView)
            }
        }

        override val videoUrl: String? get() {
            return null
        }

        override fun seekTo(position: Long) {

        }

        override val isPlaying: Boolean get() {
            return false
        }

        override val videoView: List<View> get() {
            return emptyList()
        }

        override fun initVideoPlayer() {
        }

        override fun playVideo() {
        }

        override fun pauseVideo() {
        }

        override fun releaseVideo() {
        }

        override fun setVideoUnmute() {
        }

        override fun setVideoMute() {

        }

        override fun setResizeMode() {
        }

        override val currentPosition: Double get() {
            return 0.0
        }

        override val duration: Double get() {
            return 0.0
        }

        override fun onRecycled() {
            super.onRecycled()
        }
    }

    // Inflates the layout for the given view type and wraps it in the matching holder; every type
    // has a branch.
    private fun viewHolder(type: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (type) {
            ViewType.CARD_TYPE0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type0_video_ixmerio, parent, false)
                CardType0HolderPlayer(view)
            }

            ViewType.CARD_TYPE1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type1_video_ixmerio, parent, false)
                CardType1HolderPlayer(view)
            }

            ViewType.CARD_TYPE2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type2_video_ixmerio, parent, false)
                CardType2HolderPlayer(view)
            }

            ViewType.VERTICAL_TYPE0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type0_video_ixmerio, parent, false)
                VerticalType0HolderPlayer(view)
            }

            ViewType.VERTICAL_TYPE1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type1_video_ixmerio, parent, false)
                VerticalType1HolderPlayer(view)
            }

            ViewType.VERTICAL_TYPE2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type2_video_ixmerio, parent, false)
                VerticalType2HolderPlayer(view)
            }

            ViewType.HORIZONTAL_TYPE0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type0_video_ixmerio, parent, false)
                HorizontalType0HolderPlayer(view)
            }

            ViewType.HORIZONTAL_TYPE1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type1_video_ixmerio, parent, false)
                HorizontalType1HolderPlayer(view)
            }

            ViewType.HORIZONTAL_TYPE2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type2_video_ixmerio, parent, false)
                HorizontalType2HolderPlayer(view)
            }

            ViewType.DETAIL_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_detail_video_ixmerio, parent, false)
                DetailTypeHolderPlayer(view)
            }

            ViewType.EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_empty_video_ixmerio, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    // Items with null or empty cards get the EMPTY ordinal. All others share the default type,
    // since onCreateViewHolder takes their layout from customViewType or listener.type.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).cards.isNullOrEmpty()) {
            ViewType.EMPTY.ordinal
        } else {
            super.getItemViewType(position)
        }
    }

    // The view type only picks out empty items. Every other item uses customViewType when set, and
    // listener.type otherwise.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.EMPTY.ordinal) {
            return viewHolder(ViewType.EMPTY, parent)
        }else if(customViewType != null){
            viewHolder(customViewType!!,parent) ?: viewHolder(listener.type, parent)
        }else{
            viewHolder(listener.type, parent)
        }
    }

    // Both parent events are skipped when the list is empty. They report the adapter's currentSrn,
    // not an srn looked up by the given position.
    fun onParentViewPauseSendEvent(parentAdapterPosition: Int){
        if(itemCount > 0){
            onShortformPlayedSendEvent(parentAdapterPosition,currentSrn,false)
        }
    }

    fun onParentViewPlaySendEvent(parentAdapterPosition: Int){
        if(itemCount > 0){
            onShortformPlayedSendEvent(parentAdapterPosition,currentSrn,true)
        }
    }

    // Drops the event when the srn equals the last one sent and the background flag equals isPlay.
    // In the foreground (flag false), a repeated stop for the same srn is dropped while a repeated
    // play is sent; in the background it is the other way round. Sent events go to the listener as
    // (position, srn, isPlay).
    private fun onShortformPlayedSendEvent(adapterPosition: Int, srn: String?, isPlay: Boolean) {
        if (lastPlayedEventSrn == srn&&isBackgroundLiveData.value == isPlay) {
            return
        }
        // lastPlayedEventSrn is updated only when an event is actually sent.
        lastPlayedEventSrn = srn
        listener.onShortsPlayedSendEventLiveData?.value = Triple(adapterPosition,srn,isPlay)
    }

    companion object {
        private const val CONST_INITIALIZE_DELAY_DURATION = 500L

        private const val DETAIL_ITEM_TYPE = 0

        /**
         * View types for the card layouts used in the RecyclerView.
         */
        private const val CARD_ITEM_TYPE_0 = 10

        private const val CARD_ITEM_TYPE_1 = 11

        private const val CARD_ITEM_TYPE_2 = 12

        /**
         * View types for the detail layouts.
         */
        private const val DETAIL_ITEM_TYPE_LAYOUT = 20

        private const val DETAIL_ITEM_TYPE_LAYOUT_2 = 21

        /**
         * Unlike the callback given to the constructor, this one also compares contents by
         * equality.
         */
        val diffCallback = object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
            override fun areItemsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return oldItem == newItem
            }
        }

        const val VIEW_TYPE_HORIZONTAL1 = 1

        const val VIEW_TYPE_HORIZONTAL2 = 2

        const val VIEW_TYPE_VERTICAL = 3

        const val VIEW_TYPE_CREATB = 4

        const val VIEW_TYPE_EMPTY = 5
    }

    // Forwards attach to holders that implement ViewDetector. Every holder here does so through
    // BaseViewHolder, so all attach work starts from this override.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewDetector) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewDetector) {
            holder.onViewDetachedFromWindow()
        }
    }

    // Recycling releases the player and unregisters the lifecycle observers through Recycler.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Recycler) {
            holder.onRecycled()
        }
    }

    // A full bind happens only when there are no payloads; a partial update leaves the holder's
    // views as they are. The item comes from the adapter's own getItem, not the bounded lookup the
    // holders use.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            if (holder is Binder) {
                holder.onBind(getItem(position))
            }
        }
    }

    // The adapter checks these with is, so a holder opts in to attach, bind and recycle callbacks
    // by implementing them.
    interface ViewDetector {
        fun onViewAttachedToWindow()

        fun onViewDetachedFromWindow()
    }

    interface Binder {
        fun onBind(data: IxmeRioShortformData)
    }

    interface Recycler {
        fun onRecycled()
    }


    // Base for the card layouts, with a 16 dp rounded card, a 14 dp avatar, no web view and no
    // progress bar. onBind fills view count, title, description and brand. A click passes a fresh
    // session id to the listener, then opens the detail screen with the current filters, shuffle
    // flag and referrer. The listener's visibility LiveData toggle each part only for items that
    // have it.
    abstract inner class CardBasePlayerViewHolder constructor(
        itemView: View,
        cardParent: View,
        poster: ImageView,
        video: IxmeRioExoPlayer,
        youtubeParent: ViewGroup,
        private val userCountParent: View,
        private val userCount: TextView,
        private val title: TextView,
        private val description: TextView,
        private val userParent: View,
        private val userThumbnail: ImageView,
        private val userName: TextView
    ) : BasePlayerViewHolder(itemView, cardParent, poster, video, youtubeParent,null) {

        override var webView : IxmeRioShortformWebView? = null

        init {
            cardParent.setCornerRounded(16.toPx(itemView.context))
            userThumbnail.setCornerRounded(14.toPx(itemView.context))
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)

            // A missing view count is shown as 0.
            userCount.text = (data.activity?.viewCount ?: 0).dot(itemView.context)

            if (!data.shortsDetail?.title.isNullOrEmpty()) {
                title.isVisible = true
                title.text = data.shortsDetail?.title?.wordBreak()
            } else {
                title.isGone = true
            }
            if (!data.shortsDetail?.description.isNullOrEmpty()) {
                description.isVisible = true
                description.text = data.shortsDetail?.description?.wordBreak()
            } else {
                description.isGone = true
            }

            // The brand row follows whether a brand exists, but the avatar and name follow its
            // image URL: a brand with a name and no image shows neither.
            if (data.shortsDetail?.brand == null) userParent.isGone = true
            else userParent.isVisible = true

            data.shortsDetail?.brand?.imageUrl.let { imageUrl ->
                if (!imageUrl.isNullOrEmpty()) {
                    userThumbnail.isVisible = true
                    listener.requestManager.load(imageUrl).dontAnimate().optionalCenterCrop()
                        .error(R.drawable.ic_short_form_user_placeholder_ixmerio).into(userThumbnail)
                } else {
                    userThumbnail.isGone = true
                    listener.requestManager.load(R.drawable.ic_short_form_user_placeholder_ixmerio).dontAnimate().into(userThumbnail)
                }
                val detailUserName = data.shortsDetail?.brand?.name?.wordBreak()
                if (!imageUrl.isNullOrEmpty()) {
                    userName.isVisible = true
                    userName.text = detailUserName
                } else {
                    userName.isGone = true
                }
            }
            // Each click makes a new session id and hands it to the listener before the detail
            // screen opens. The landing data has muted set to false.
            cardParent.setOnClickListener {
                val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
                listener.onClickListener.invoke(data, adapterPosition,sessionId)

                IxmeRioShortformDetailTypeNormalActivity.startActivity(
                    context = it.context,
                    landingData = getSettingData().toLadingData(data.shortsId, sessionId, false),
                    handler = listener.handler,
                    isShuffle =  listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value
                )
            }


        }

        /**
         * The view count row follows the listener's flag directly.
         */
        private val visibleViewCountObserver =
            Observer<Boolean> { visible ->
                userCountParent.isVisible = visible
            }

        /**
         * The title, description and brand toggles ignore items that lack that content, so an
         * empty field stays hidden whatever the listener sends.
         */
        private val visibleTitleObserver =
            Observer<Boolean> { visible ->
                if (!getItem(adapterPosition)?.shortsDetail?.title.isNullOrEmpty()) {
                    title.isVisible = visible
                }
            }
        private val visibleDescriptionObserver =
            Observer<Boolean> { visible ->
                if (!getItem(adapterPosition)?.shortsDetail?.description.isNullOrEmpty()) {
                    description.isVisible = visible
                }
            }

        private val visibleBrandObserver =
            Observer<Boolean> { visible ->

                getItem(adapterPosition)?.shortsDetail?.let { detail ->
                    if (detail.brand != null) {
                        userParent.isVisible = visible
                    }
                }
            }

        /**
         * The poster background follows the listener's colour, which shows behind a poster that
         * does not fill the view.
         */
        private val backgroundColorObserver=
            Observer<Int> {
                poster.setBackgroundColor(it)
            }

        /**
         * Subscribed after the base attach; observeForever applies the listener's current values
         * right away.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleDescriptionLiveData.observeForever(visibleDescriptionObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)
            listener.backgroundColorLiveData.observeForever(backgroundColorObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleDescriptionLiveData.removeObserver(visibleDescriptionObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
            listener.backgroundColorLiveData.removeObserver(backgroundColorObserver)
        }
    }

    // Base for the horizontal layouts, with 12 dp card and 10 dp avatar corners. The detail area's
    // minimum height depends on which of title and brand are shown: 62 dp with both, 38 dp with
    // title only, 24 dp with brand only.
    abstract inner class HorizontalBasePlayerViewHolder(
        itemView: View,
        cardParent: View,
        poster: ImageView,
        video: IxmeRioExoPlayer,
        youtubeParent: ViewGroup,
        private val userCountParent: View,
        private val userCount: TextView,
        private val detailParent: ConstraintLayout,
        private val title: TextView,
        private val userParent: View,
        private val userThumbnail: ImageView,
        private val userName: TextView,
    ) : BasePlayerViewHolder(itemView, cardParent, poster, video, youtubeParent) {
        // Never assigned: with neither title nor brand shown the detail area has no minimum height
        private var heightTitleGoneAndBrandGone: Int = 0

        override var webView: IxmeRioShortformWebView? = null

        init {
            cardParent.setCornerRounded(12.toPx(itemView.context))
            userThumbnail.setCornerRounded(10.toPx(itemView.context))
        }

        /**
         * A missing title keeps its space (invisible, not gone). As in the card layouts, the
         * avatar and name follow the brand's image URL.
         */
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            userCount.text = (data.activity?.viewCount ?: 0).dot(itemView.context)
            if (data.shortsDetail?.title.isNullOrEmpty()) {
                title.isInvisible = true
            } else {
                title.isVisible = true
                title.text = data.shortsDetail?.title?.wordBreak()
            }
            val userId = data.shortsDetail?.brand?.imageUrl ?: ""
            if (userId.isEmpty()) {
                userThumbnail.isGone = true
                listener.requestManager.load(R.drawable.ic_short_form_user_placeholder_ixmerio).dontAnimate().into(userThumbnail)
            } else {
                userThumbnail.isVisible = true
                listener.requestManager.load(userId).dontAnimate().optionalCenterCrop().error(R.drawable.ic_short_form_user_placeholder_ixmerio).into(userThumbnail)
            }
            val userNameString = data.shortsDetail?.brand?.name?.wordBreak()
            if (userId.isEmpty()) {
                userName.isGone = true
            } else {
                userName.isVisible = true
                userName.text = userNameString
            }
            cardParent.setOnClickListener {
                val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
                listener.onClickListener.invoke(data, adapterPosition, sessionId)
                IxmeRioShortformDetailTypeNormalActivity.startActivity(
                    it.context,
                    getSettingData().toLadingData(data.shortsId, sessionId, false),
                    handler = listener.handler,
                    isShuffle = listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value)
            }
        }

        private val visibleViewCountObserver = Observer<Boolean> {
            userCountParent.isVisible = it
        }

        private val heightTitleVisibleAndBrandVisible = 62.toPx(itemView.context).toInt()

        private val heightTitleVisibleAndBrandGone = 38.toPx(itemView.context).toInt()

        private val heightTitleGoneAndBrandVisible = 24.toPx(itemView.context).toInt()

        /**
         * Reads the brand flag's current value to pick the height: a hidden title with a shown
         * brand gives 24 dp. Items without a title change nothing, not even the height.
         */
        private val visibleTitleObserver = Observer<Boolean> {
            val title = getItem(adapterPosition)?.shortsDetail?.title
            if (title.isNullOrEmpty()) {
                return@Observer
            }
            this.title.isVisible = it
            detailParent.minHeight = if (it) {
                if (listener.visibleBrandLiveData.value == true) heightTitleVisibleAndBrandVisible else heightTitleVisibleAndBrandGone
            } else {
                if (listener.visibleBrandLiveData.value == true) heightTitleGoneAndBrandVisible else heightTitleGoneAndBrandGone
            }
        }

        /**
         * Uses the same height table from the brand side, reading the title flag. Items without a
         * brand change nothing.
         */
        private val visibleBrandObserver = Observer<Boolean> {
            if (getItem(adapterPosition)?.shortsDetail?.brand == null) return@Observer
            userParent.isVisible = it
            detailParent.minHeight = if (it) {
                if (listener.visibleTitleLiveData.value == true) heightTitleVisibleAndBrandVisible else heightTitleGoneAndBrandVisible
            } else {
                if (listener.visibleTitleLiveData.value == true) heightTitleVisibleAndBrandGone else heightTitleGoneAndBrandGone
            }
        }

        private val backgroundColorObserver = Observer<Int> {
            poster.setBackgroundColor(it)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)
            listener.backgroundColorLiveData.observeForever(backgroundColorObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
            listener.backgroundColorLiveData.removeObserver(backgroundColorObserver)
        }
    }

    // Base for the vertical layouts, with 12 dp card and 10 dp avatar corners. Binding and click
    // work as in the horizontal base, without the detail-area height logic.
    abstract inner class VerticalBasePlayerViewHolder(
        itemView: View,
        cardParent: View,
        poster: ImageView,
        video: IxmeRioExoPlayer,
        youtubeParent: ViewGroup,

        private val userCountParent: View,
        private val userCount: TextView,
        private val title: TextView,
        private val userParent: View,
        private val userThumbnail: ImageView,
        private val userName: TextView,
    ): BasePlayerViewHolder(itemView, cardParent, poster, video, youtubeParent) {

        init {
            cardParent.setCornerRounded(12.toPx(itemView.context))
            userThumbnail.setCornerRounded(10.toPx(itemView.context))
        }

        override var webView: IxmeRioShortformWebView? = null

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)

            this.userCount.text = (data.activity?.viewCount ?: 0).dot(itemView.context)

            // A missing title keeps its space, so rows line up whether or not an item has a title.
            if ( data.shortsDetail?.title.isNullOrEmpty()) {
                title.visibility = View.INVISIBLE
            } else {
                title.visibility = View.VISIBLE
                title.text = data.shortsDetail?.title?.wordBreak()
            }

            data.shortsDetail?.brand?.imageUrl.let {
                if (it.isNullOrEmpty()) {
                    userThumbnail.visibility = View.GONE
                    listener.requestManager
                        .load(R.drawable.ic_short_form_user_placeholder_ixmerio)
                        .dontAnimate()
                        .into(userThumbnail)
                } else {
                    userThumbnail.visibility = View.VISIBLE
                    listener.requestManager
                        .load(it)
                        .dontAnimate()
                        .optionalCenterCrop()
                        .error(R.drawable.ic_short_form_user_placeholder_ixmerio)
                        .into(userThumbnail)
                }
            }

            val brandName = data.shortsDetail?.brand?.name?.wordBreak()
            // The brand name is shown only when the brand has an image
            data.shortsDetail?.brand?.imageUrl.let {
                if (it.isNullOrEmpty()) {
                    userName.visibility = View.GONE
                } else {
                    userName.visibility = View.VISIBLE
                    userName.text = brandName
                }
            }


            cardParent.setOnClickListener {
                val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
                listener.onClickListener.invoke(data, adapterPosition, sessionId)
                IxmeRioShortformDetailTypeNormalActivity.startActivity(
                    context = it.context,
                    landingData = getSettingData().toLadingData(
                        sid = data.shortsId,
                        sessionId = sessionId,
                        muted = false,
                    ),
                    handler = listener.handler,
                    isShuffle = listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value,
                )
            }
        }

        /**
         * observeForever applies the listener's current values right after the base attach.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)
            listener.backgroundColorLiveData.observeForever(backgroundColorObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
            listener.backgroundColorLiveData.removeObserver(backgroundColorObserver)
        }

        private val visibleViewCountObserver = Observer<Boolean> {
            userCountParent.visibility = if (it) View.VISIBLE else View.GONE
        }

        /**
         * These toggles hide with GONE, unlike onBind, which keeps the space of an empty title.
         */
        private val visibleTitleObserver = Observer<Boolean> {
            getItem(adapterPosition)?.let { data ->
                if (!data.shortsDetail?.title.isNullOrEmpty()) {
                    title.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }

        private val visibleBrandObserver = Observer<Boolean> {
            getItem(adapterPosition)?.let { data ->
                if (data.shortsDetail?.brand != null) {
                    userParent.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }

        private val backgroundColorObserver = Observer<Int> {
            poster.setBackgroundColor(it)
        }
    }
}
