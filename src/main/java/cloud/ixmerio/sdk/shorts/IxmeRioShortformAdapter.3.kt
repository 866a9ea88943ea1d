package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.common.Player
import androidx.media3.datasource.cache.SimpleCache
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.extension.appendQueryParameters
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.common.utils.IxmeRioNetworkChecker
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardNormalData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardType
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRioShortformAdapter(
    internal val listener: IxmeRioShortformAdapterListener,
    private val isBackgroundLiveData: MutableLiveData<Boolean>,
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(diffUtil) {

    private var playerView: IxmeRioExoPlayer? = null
    /**
     * Starts at -1 and is set to 0 once a YouTube player finishes initializing.
     */
    var pauseTimeOfPlayer = -1
    var isUserCanceled = false
    private var playerCache: SimpleCache? = null
    private var exoPlayerListener = ExoPlayerListener()
    private var historyData: ArrayList<IxmeRioShortformData>? = null
    private var alreadyInitialized: Boolean = false
    private val muteState: MutableSet<String> = mutableSetOf()
    private val lastPositionState: HashMap<String, Long> = hashMapOf()
    private val initCapturePlayerAtSameTime = ArrayList<Job?>()
    val currentVideoUrls = ArrayList<String>()

    private var isScrolling = false
    internal var currentMutedWhenStart = false
    /**
     * A concurrent map, keyed by srn.
     */
    private var poolingDecreaseTime = ConcurrentHashMap<String, Long>()

    private var visiblePositionObserver =
        Observer<List<Int>> { list ->
            logger.i("#shorts visible positionLivedata list : ${list?.toTypedArray().contentToString()}")

            /* preview 모드일 때 visible 관련 로직 */
            if (listener.type == IxmeRioShortform.ViewType.PREVIEW_TYPE) {
                // In preview the first visible position is reported as the current item.
                list?.firstOrNull()?.let { firstVisiblePosition ->
                    getItem(firstVisiblePosition)?.let {
                        listener.onChangedShortsData(it, firstVisiblePosition)
                    }
                }
            }

            /* preview, detail 공통 재생 멈춤 로직 */
            list?.let { visibleIdx ->
                visibleIdx.forEach {
                    // Visible holders are played and every other bound holder is paused. Only
                    // holders in positionHolderMap are affected.
                    positionHolderMap[it]?.playVideo()
                }

                positionHolderMap.filterNot {
                    visibleIdx.contains(it.key)
                }.forEach {
                    it.value.pauseVideo()
                    isDeactivate = false
                }
            }
        }

    private var isBackgroundObserver =Observer<Boolean> { isBackGround ->

        logger.i("#shorts receive  isBackgroundObserver  isBackGround :  $isBackGround ")

        val visibleIdx = listener.currentVisibleIndex()

        // A null value is treated as foreground and resumes the visible holders.
        if (isBackGround == true) {
            visibleIdx.forEach {
                positionHolderMap[it]?.pauseVideo()
            }
        } else {
            visibleIdx.forEach {
                positionHolderMap[it]?.playVideo()
            }

        }


    }

    private var isResizeModeChangeObserver =
        Observer<Boolean> { isResizeModeChange ->
            if (isResizeModeChange) {
                // Rebinds before reapplying resize mode so that setResizeMode sees the current
                // item. Only visible holders are updated.
                listener.currentVisibleIndex().forEach {
                    positionHolderMap[it]?.onBind(getItem(it))
                    positionHolderMap[it]?.setResizeMode()
                }
            }
        }

    /**
     * A null value counts as not scrolling.
     */
    private val recyclerViewDiffUtil = Observer<Boolean>() { scrolling ->
        isScrolling = scrolling == true
    }

    private var youtubePoolingObserver = Observer<ArrayList<String>?> {
        // Each srn is marked as returned to the pool and its view is released.
        it?.forEach {
            updatePoolingStatus(it, true)
            castToYoutube(it)?.release()
        }
    }


    private fun updatePoolingStatus(srn: String, poolingReturnedToPool: Boolean) {
        // Any status change resets the decrease time to 0.
        poolingDecreaseTime[srn] = 0
        poolingMap[srn] = poolingReturnedToPool
    }

    private val youtubeEventListener = object : IxmeRioShortformYoutubeView.ErrorListener {
    }

    /**
     * Searches only the recycler that matches the view type. Returns null when no child has this
     * srn or it has no YouTube view.
     */
    private fun castToYoutube(srn: String): IxmeRioShortformYoutubeView? {
        return if (listener.type == IxmeRioShortform.ViewType.PREVIEW_TYPE) {
            listener.previewRecyclerView()?.getAllChildViews()?.firstOrNull { it.srn == srn }
                ?.findViewById(R.id.ixmerio_shortform_youtube_view)
        } else {
            listener.detailRecyclerView()?.getAllChildViews()?.firstOrNull { it.srn == srn }
                ?.findViewById(R.id.ixmerio_shortform_youtube_view)
        }
    }

    /**
     * A null poolingReturnedToPool is treated as false.
     */
    private fun initPooling(srn: String, poolingReturnedToPool: Boolean? = false) {
        updatePoolingStatus(srn, poolingReturnedToPool == true)
        castToYoutube(srn)?.let { youtube ->
            if (youtube.isPreviewMode()) {
                youtube.seekTo(0L)
                youtube.muteVideo()
            }
            youtube.verifyDetached()
            youtube.setErrorListener(youtubeEventListener)
            // Preview passes null, while detail passes the holder registered for this srn.
            if (listener.shouldInitializePlayer(
                    if (listener.type == IxmeRioShortform.ViewType.PREVIEW_TYPE) null
                    else adapterPositionHolderMap[srn]
                )
            ) {
                youtube.initData()
            }
        }
    }

    private fun showYoutubeComponent(
        webView: IxmeRioShortformYoutubeView,
        data: IxmeRioShortformData,
        position: Int,
    ) {
        if (listener.type == IxmeRioShortform.ViewType.PREVIEW_TYPE) {
            listener.previewRecyclerView()?.setYoutubeComponent(webView, position)
        } else {
            listener.detailRecyclerView()?.setYoutubeComponent(webView, position)
        }
    }

    /**
     * The immediate mode clears posters in both recyclers with true. Otherwise it waits 300 ms and
     * clears only holders that are visible after the delay, with false.
     */
    private suspend fun clearYoutubePosters(immediately: Boolean = false) {
        if (immediately) {
            listener.detailRecyclerView()?.getAllChildViews()
                ?.forEach { holder ->
                    holder.findViewById<IxmeRioShortformYoutubeView>(R.id.ixmerio_shortform_youtube_view)?.clearPoster(
                        true
                    )
                }
            listener.previewRecyclerView()?.getAllChildViews()
                ?.forEach { holder ->
                    holder.findViewById<IxmeRioShortformYoutubeView>(R.id.ixmerio_shortform_youtube_view)?.clearPoster(
                        true
                    )
                }
        } else {
            delay(300L)
            listener.currentVisibleIndex()
                ?.forEach { position ->
                    listener.getCurrentViewHolder(position)?.itemView?.findViewById<IxmeRioShortformYoutubeView>(
                        R.id.ixmerio_shortform_youtube_view
                    )?.clearPoster(false)
                }
        }
    }


    inner class ExoPlayerListener() : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            // Events are routed to the holder registered for the player's current URL. Nothing
            // happens if playerView is null or no holder matches.
            adapterPositionHolderMap[playerView?.currentVideoUrl()]?.onProgressed(
                isLoading
            )
        }

        override fun onPlaybackStateChanged(state: Int) {
            adapterPositionHolderMap[playerView?.currentVideoUrl()]?.apply {
                (layoutPosition == currentVisibleIndex).let {
                    when (state) {
                        Player.STATE_BUFFERING -> {}
                        Player.STATE_READY -> {
                            setResizeMode()

                            // On READY only the holder at the current visible index auto-starts,
                            // and only if it is not already playing.
                            if (it && adapterPositionHolderMap[playerView?.currentVideoUrl()]?.isPlaying() == false) {
                                playVideo()
                            }

                            (progressBarJob == null).let {
                                if (it) {
                                    progressBarJob =
                                        CoroutineScope(Dispatchers.Main).launch {
                                            adapterPositionHolderMap[playerView?.currentVideoUrl()]?.onProgressed(
                                                false
                                            )
                                        }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {}
    }

    abstract inner class BasePlayerViewHolder(
        view: View,
        private val youtubeParent: ViewGroup,
        val progressBar: View?,
        val playerView: IxmeRioExoPlayer?,
        private val exoPlayerListener: Player.Listener,



        private val visiblePositionObserver: Observer<List<Int>>,
        private val isBackgroundObserver: Observer<Boolean>,
    ) : BaseViewHolder(view) {
        var playJob: Job? = null
        var progressBarJob: Job? = null
        private var type: IxmeRioShortformCardType? = null
        private var data: IxmeRioShortformData? = null

        var youtubeView: IxmeRioShortformYoutubeView? = null


        override fun initVideoPlayer() {
            when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.let {
                        getItem(adapterPosition)?.let { ixmerioShortformData ->
                            val shortsInfo: List<IxmeRioShortformCardNormalData>? =
                                ixmerioShortformData.cards?.mapNotNull { it.toNormal() }
                            // A null wifi-only flag means no restriction.
                            val isPlayWifi = listener.playOnlyWifiLiveData.value ?: false

                            when (listener.type) {
                                IxmeRioShortform.ViewType.DETAIL_TYPE -> {}
                                else -> {
                                    // Wifi-only blocks only preview; detail plays on any network.
                                    // A null result from isConnectWifi does not block.
                                    if (isPlayWifi && (IxmeRioNetworkChecker.isConnectWifi(
                                            itemView.context
                                        ) == false)
                                    ) {
                                        return
                                    }
                                }
                            }

                            // Initialization happens once per player. The view stays invisible and
                            // the reported time is reset to 0 until it plays.
                            if (!it.isInitPlayer()) {
                                it.visibility = View.INVISIBLE
                                it.clearAnimation()
                                getWebView()?.onVideoTimeUpdated(
                                    IxmeRioShortformMessageOnVideoTimeUpdated(
                                        ixmerioShortformData.srn,
                                        shortsInfo?.firstOrNull()?.videoUrl,
                                        0.0
                                    )
                                )


                                // The second flag is true only in detail when mixWithOthers is
                                // explicitly false; a null config leaves it false.
                                it.initializePlayer(
                                    IxmeRioNetwork.shortsConfig?.sdk?.isCached() == true,
                                    listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE && IxmeRioNetwork.shortsConfig?.sdk?.mixWithOthers == false
                                )
                                it.setShutterBackgroundColor(0)
                                // Detail follows currentMutedWhenStart, while preview always
                                // starts muted.
                                if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                                    if (currentMutedWhenStart) it.setVolume(
                                        0f
                                    ) else it.setVolume(1f)
                                } else {
                                    it.setVolume(0f)
                                }

                                // currentVideoUrls is shared by the adapter, so each new player
                                // initialization replaces the previous item's list.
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

                                // Missing sizes become 0, and 0x0 fails the width > height test,
                                // so the fallback is ZOOM.
                                val videoFirstWidth = shortsInfo?.firstOrNull()?.width ?: 0
                                val videoFirstHeight = shortsInfo?.firstOrNull()?.height ?: 0

                                if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                                    // Tablets always use FIT. Otherwise the configured mode wins,
                                    // and with no mode set, landscape uses FIT and portrait uses
                                    // ZOOM. For example, 1920x1080 gives FIT and 1080x1920 gives
                                    // ZOOM.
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
                                    // Preview always fills its cell.
                                    it.setResizeMode(IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM)
                                }

                                it.addListener(exoPlayerListener)
                            }
                        }
                    }
                }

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
         * Reports false while the card type is still unknown.
         */
        override fun isPlaying(): Boolean {
            return when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.isPlaying() ?: false
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.isPlaying() ?: false
                }
                else -> false
            }
        }

        override fun onBind(data: IxmeRioShortformData) {
            this.data = data
        }


        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // observeForever has no lifecycle to remove these observers, so each registration here
            // must be matched by the removeObserver calls in onViewDetachedFromWindow.
            listener.visiblePositionLiveData.observeForever(visiblePositionObserver)
            isBackgroundLiveData.observeForever(isBackgroundObserver)

            // Uses the data stored by onBind before looking up the adapter item. Returns early
            // when neither exists, which also skips choosing the type and wiring the players
            // below.
            val shorts = data ?: getItem(layoutPosition) ?: return
            // Only the first card decides the player type for the whole item.
            type = shorts.cards?.firstOrNull()?.playerType
            setResizeMode()

            when (type) {
                IxmeRioShortformCardType.YOUTUBE -> {
                    val videoInfo =
                        shorts.cards?.firstOrNull()?.toYoutube() ?: return

                    // indexOfChild(null) returns -1, so a view is created when none exists yet or
                    // when detach has removed the previous one.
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

                    // Not null here, because the view was either just created or is already a
                    // child of youtubeParent.
                    showYoutubeComponent(youtubeView!!, shorts, adapterPosition)

                    youtubeView?.setData(shorts.srn, videoInfo)
                    youtubeView?.setPoster(
                        listener.requestManager,
                        videoInfo.externalVideoThumbnail
                    )

                    youtubeView?.setOnInitializeListener {
                        // Marks that a YouTube player finished initializing before playback is
                        // decided.
                        pauseTimeOfPlayer = 0

                        // Only the holder at the current visible index starts playing. Any other
                        // holder is rewound and paused, so it is ready when it is scrolled to.
                        if (adapterPositionHolderMap[youtubeView?.videoUrl]?.layoutPosition == currentVisibleIndex) {
                            youtubeView?.playVideo()
                            adapterPositionHolderMap[youtubeView?.videoUrl]?.onProgressed(false)
                        } else {
                            youtubeView?.seekTo(0L)
                            youtubeView?.pauseVideo()
                        }

                        // Without a videoUrl the listener stops here, skipping pooling and the
                        // replay of visible holders.
                        initPooling(youtubeView?.videoUrl ?: return@setOnInitializeListener)

                        CoroutineScope(Dispatchers.Main).launch {
                            for (visibleIndex in listener.currentVisibleIndex()) {
                                listener.getCurrentViewHolder(visibleIndex)?.playVideo()
                            }
                        }
                    }
                    youtubeView?.setOnDurationListener {
                        adapterPositionHolderMap[youtubeView?.videoUrl]?.onProgressed(false)
                    }
                    youtubeView?.setOnEndedListener {
                        // Loops from the start only while this card is the one registered for
                        // currentVideoUrl. A null wifi-only flag counts as restricted here, so
                        // playback then needs wifi.
                        if (shorts.getCardKey() == adapterPositionHolderMap[currentVideoUrl]?.getCardKey()) {
                            youtubeView?.let { youtube ->
                                youtube.seekTo(0L)
                                if (listener.playOnlyWifiLiveData.value == false || IxmeRioNetworkChecker.isConnectWifi(
                                        requireContext()
                                    )
                                ) youtube.playVideo()
                            }
                        }
                    }
                    youtubeView?.setOnPlayingListener(
                        YoutubePlayingListener(
                            this,
                            this@IxmeRioShortformAdapter,
                            shorts
                        )
                    )
                    youtubeView?.setOnErrorListener {
                        // A null error message is passed on as the text "null".
                        onPlayError(it?.message.toString())
                    }
                }
                else -> {}
            }
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            // Cancels pending jobs so they do not act on a detached holder.
            playJob?.cancel()
            progressBarJob?.cancel()
            progressBar?.visibility = View.GONE

            listener.visiblePositionLiveData.removeObserver(visiblePositionObserver)
            isBackgroundLiveData.removeObserver(isBackgroundObserver)

            youtubeView?.destroy()
            // Removes the view only while it is still a child. The next attach then builds a fresh
            // view instead of reusing the destroyed one.
            if (youtubeParent.indexOfChild(youtubeView) >= 0) {
                youtubeParent.removeView(youtubeView)
            }
        }


        /**
         * A no-op until onViewAttachedToWindow has set the type; the same holds for playVideo.
         */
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

        override fun releaseVideo() {
            val ixmerioShortformData = getItem(adapterPosition)
            val shortsInfo: List<IxmeRioShortformCardNormalData>? =
                ixmerioShortformData?.cards?.mapNotNull { it.toNormal() }

            when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    playerView?.let { player ->
                        getWebView()?.onVideoTimeUpdated(
                            IxmeRioShortformMessageOnVideoTimeUpdated(
                                ixmerioShortformData?.srn,
                                shortsInfo?.getOrNull(player.currentMediaItemIndex)?.videoUrl,
                                0.0
                            )
                        )
                        // The listener is cleared before release so that no state callbacks reach
                        // the holders during teardown.
                        player.clearListener()
                        player.releasePlayer()
                    }
                }
                IxmeRioShortformCardType.YOUTUBE -> {
                    youtubeView?.let { webView ->
                        getWebView()?.onVideoTimeUpdated(
                            IxmeRioShortformMessageOnVideoTimeUpdated(
                                ixmerioShortformData?.srn,
                                webView.videoUrl,
                                0.0
                            )
                        )
                        // Rewinds before release so the next initialization starts at 0, matching
                        // the 0.0 time reported above.
                        webView.seekTo(0L)
                        webView.release()
                    }
                }

                null -> {}
            }
        }
    }

    companion object

}
