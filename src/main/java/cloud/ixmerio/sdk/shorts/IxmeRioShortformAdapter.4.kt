package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardType
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import kotlin.Pair
import kotlin.Unit

internal class IxmeRioShortformAdapter(
    internal val listener: IxmeRioShortformAdapterListener
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
        /**
         * Cards with the same id are the same item, and they are rebound only when equals differs.
         */
        override fun areItemsTheSame(oldItem: IxmeRioShortformData, newItem: IxmeRioShortformData): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: IxmeRioShortformData, newItem: IxmeRioShortformData): Boolean =
            oldItem == newItem
    }
) {

    companion object

    interface Recycler {
        fun onRecycled()
    }

    interface Binder {
        fun onBind(data: IxmeRioShortformData)
    }

    interface ViewDetector {
        fun onViewAttachedToWindow()
        fun onViewDetachedFromWindow()
    }

    // Each holder observes the listener's shared events while attached. Card-specific events pass
    // only when isBindedData matches their card ids.
    abstract inner class BaseViewHolder(
        itemView: View,
        private val cardParent: View,
        private val poster: ImageView?
    ) : RecyclerView.ViewHolder(itemView),
        ViewDetector,
        Binder, Recycler {

        protected var initVideoPlayerJob: Job? = null

        protected var checkedVideoDurationJob: Job? = null

        private val clientInitializedObserver = ShortformHolderInitObserver(
            itemView = itemView,
            holder = this@BaseViewHolder,
            adapter = this@IxmeRioShortformAdapter
        )

        /**
         * Events without cards are ignored.
         */
        private val shortsInitializedObserver = Observer<IxmeRioShortformMetaData> { data ->
            data.data.cards?.let {
                onShortsInitialized(data)
            }
        }

        private val shortsRemovedObserver = Observer<IxmeRioShortformMetaData> { data ->
            data.data.cards?.let {
                onShortsRemoved(data)
            }
        }

        private val shortsPauseObserver = Observer<IxmeRioShortformReceiveSetVideoPause> { pause ->
            if (isBindedData(pause.data.cards.map { it.id })) {
                setVideoPause()
            }
        }

        private val shortsMuteObserver = Observer<IxmeRioShortformReceiveSetVideoMute> { mute ->
            if (isBindedData(mute.data.cards.map { it.id })) {
                // A null mute flag changes nothing.
                if (mute.data.mute == true) {
                    setVideoMute()
                } else if (mute.data.mute == false) {
                    setVideoUnmute()
                }
            }

        }

        private val shortsSeekToObserver = Observer<IxmeRioShortformReceiveSetVideoSeekTime> { time ->
            if (isBindedData(time.data.cards.map { it.id })) {
                seekTo(time.data.seekTime)
            }
        }

        private val enableSwipeDownObserver = Observer<Boolean> {
            onSwipeListener(it)
        }

        private val showCommentInputObserver = Observer<Boolean> {
            onCommentListener(it)
        }

        private val focusCommentInputObserver = Observer<Boolean> {
            onFocusCommentListener(it)
        }

        private val writeCommentObserver = Observer<Boolean> {
            onWriteCommentListener(it)
        }

        private val productDataObserver = Observer<Pair<IxmeRioShortformIdentifier, IxmeRioShortformProductData>> { (identifier, data) ->
            if (isBindedData(identifier.cardId)) {
                onProductListener(data)
            }
        }

        private val bannerDataObserver = Observer<Pair<IxmeRioShortformIdentifier, String>> { (identifier, data) ->
            if (isBindedData(identifier.cardId)) {
                onBannerListener(data)
            }
        }

        private val onEventDataObserver = Observer<IxmeRioShortformOnEventData> { data ->
            if (isBindedData(data.cardId)) {
                onOnEventListener(data.event, data.messageMap)
            }
        }

        private val shareDataObserver = Observer<Pair<Context, IxmeRioShortformShareData>> { (activity, data) ->
            onShareListener(activity, data)
        }

        private val shareUrlObserver = Observer<Pair<Context, String>> { (context, url) ->
            onCopyUrlListener(context, url)
        }

        private val radiusObserver = Observer<Float> {
            cardParent.background = itemView.resources.getDrawable(R.drawable.ixmerio_shortform_item_round_normal)
            // The radius arrives in dp. Example: 12 at density 2.0 gives 24 px.
            cardParent.background.setRadius((it * itemView.resources.displayMetrics.density).toInt())
        }

        private val playablePositionObserver = Observer<List<Int>> { list ->
            setResizeMode()
            if (currentMutedWhenStart) {
                setVideoMute()
            }
            checkVisibility(list)
        }

        private val currentVisiblePositions = mutableListOf<Int>()

        private val visiblePositionObserver = Observer<List<Int>> { list ->
            currentVisiblePositions.clear()
            currentVisiblePositions.addAll(list)
            // A position found at index 0 of the list, or not found, counts as not exposed.
            // checkVisibility applies the same rule when it pauses.
            if (list.indexOf(position) > 0) {
                listener.bannerListener?.onExposedUI(position)
            }
        }

        private val commentObserver = Observer<String> {
            // An unbound holder posts its comment under id "".
            listener.view.setComment(data?.id ?: "", it)
        }

        private val shownCommentInputObserver = Observer<Boolean> {
            // The comment input mutes the video when it opens. Closing it does not unmute.
            if (it) {
                setVideoMute()
            }

            listener.originalListener?.onCommentVisibilityChanged(it)
        }

        private val keyboardHeightObserver = Observer<Int> {
            listener.setKeyboardHeight(it, itemView.context)
        }

        private val commentInputHeightObserver = Observer<Int> {
            listener.setCommentInputHeight(it, itemView.context)
        }

        private val configurationChangedObserver = Observer<Boolean> {
            listener.view.checkConfigurationChange(it)
        }

        private val volumeMuteObserver = Observer<Boolean> {
            when (it) {
                true -> setVideoMute()
                false -> setVideoUnmute()
            }
        }

        private val onBackPressedObserver = Observer<Boolean> {
            listener.view.onBackPressed(it)
        }

        private val attachedToWindowObserver = Observer<Boolean> {
            if (!listener.isStarted || listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) return@Observer
            // Only the list views re-announce a card when it attaches. The detail view and a view
            // that is not started return above.
            listener.handler.onEvent(itemView.context, listener.itemView.findWebView(data?.id.orEmpty()), "INITIALIZED", IxmeRioShortformMessageShortsInNative(data, position).toMap())
            // Here membership anywhere in the last visible list is enough, index 0 included.
            if (adapterPosition in currentVisiblePositions) {
                setVideoResource(getVideoInfos())
                setVideoUnmute()
                setVideoPlay()
            }
        }

        private val detachedToWindowObserver = Observer<Boolean> {
            if (!listener.isStarted || listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) return@Observer
            // Builds a removal carrying only this card's id, or "" when nothing is bound.
            onShortsRemoved(IxmeRioShortformMetaData(IxmeRioShortformMidData(data?.id ?: "")))
        }

        private val isBackgroundObserver = Observer<Boolean> {
            // Background changes affect only holders in the last visible list.
            if (adapterPosition !in currentVisiblePositions) return@Observer
            when (it) {
                true -> setVideoPause()
                false -> setVideoPlay()
                else -> Unit
            }
        }

        private val currentVideoUrls = ArrayList<String>()

        init {
            // Releases the player once the owning lifecycle is destroyed
            listener.owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onViewDetachedFromWindow()
                }
            })
        }

        /**
         * The web view is looked up by the bound card id on every access, and by "" when unbound.
         */
        val webView: WebView
            get() = listener.itemView.findWebView(data?.id.orEmpty())

        /**
         * INITIALIZED is sent to the card's web view before any observer is registered.
         */
        fun bind() {
            val data = data
            listener.handler.onEvent(itemView.context, webView, "INITIALIZED", IxmeRioShortformMessageShortsInNative(data, position).toMap())
            cardParent.setOnClickListener { listener.itemClickListener(itemView.context, cardParent, data, position) }
            poster?.setOnClickListener { listener.itemClickListener(itemView.context, cardParent, data, position) }
            listener.bsDialog.setOnDismissListener { setVideoPlay() }
            listener.view.onCustomDialogDismissListener.observe(listener.owner) {
                setVideoPlay()
                listener.view.onCustomDialogDismissListener.subscriber(null)
            }
            cardParent.rippleAnimation()
            poster?.rippleAnimation()
            setResizeMode()
            // Heights already known are applied now, because the observers below may only report
            // later changes.
            listener.currentKeyboardHeight?.let { setKeyboardHeight(it) }
            listener.currentCommentInputHeight?.let { setCommentInputHeight(it) }

            listener.isSwipeEnabledEvent.observe(listener.owner, enableSwipeDownObserver)
            listener.onBackPressedEvent.observe(listener.owner, onBackPressedObserver)
            listener.shownCommentInputEvent.observe(listener.owner, shownCommentInputObserver)
            listener.onVolumeMuteEvent.observe(listener.owner, volumeMuteObserver)
            listener.onConfigurationChangedEvent.observe(listener.owner, configurationChangedObserver)
            listener.playablePositionsFlow.observe(listener.owner, playablePositionObserver)
            listener.visiblePositionsFlow.observe(listener.owner, visiblePositionObserver)
            listener.currentShowCommentInputEvent.observe(listener.owner, showCommentInputObserver)
            listener.currentFocusCommentInputEvent.observe(listener.owner, focusCommentInputObserver)
            listener.currentWriteCommentEvent.observe(listener.owner, writeCommentObserver)
            listener.currentProductDataEvent.observe(listener.owner, productDataObserver)
            listener.currentBannerDataEvent.observe(listener.owner, bannerDataObserver)
            listener.currentOnEventDataEvent.observe(listener.owner, onEventDataObserver)
            listener.currentShareDataEvent.observe(listener.owner, shareDataObserver)
            listener.currentShareUrlEvent.observe(listener.owner, shareUrlObserver)
            listener.currentEnableSwipeDownEvent.observe(listener.owner, enableSwipeDownObserver)
            listener.currentRadiusEvent.observe(listener.owner, radiusObserver)
            listener.isAttachedToWindow.observe(listener.owner, attachedToWindowObserver)
            listener.isDetachedToWindow.observe(listener.owner, detachedToWindowObserver)
            listener.isBackground.observe(listener.owner, isBackgroundObserver)
            listener.isInitializedEvent.observe(listener.owner, clientInitializedObserver)
            listener.shortsInitializedEvent.observe(listener.owner, shortsInitializedObserver)
            listener.shortsRemovedEvent.observe(listener.owner, shortsRemovedObserver)
            listener.shortsPauseEvent.observe(listener.owner, shortsPauseObserver)
            listener.shortsMuteEvent.observe(listener.owner, shortsMuteObserver)
            listener.shortsSeekToEvent.observe(listener.owner, shortsSeekToObserver)
            listener.currentCommentEvent.observe(listener.owner, commentObserver)
            listener.keyboardHeight.observe(listener.owner, keyboardHeightObserver)
            listener.commentInputHeight.observe(listener.owner, commentInputHeightObserver)
        }

        /**
         * Detaching first releases the player and removes every observer before the bound data is
         * cleared.
         */
        override fun onRecycled() {
            onViewDetachedFromWindow()
            data = null
            type = null
            cardParent.visibility = View.GONE
        }

        /**
         * The background is swapped in a post, so it is applied after the pending layout pass.
         */
        fun setVideoInfo(identifier: IxmeRioShortformIdentifier) {
            val card = identifier.card
            listener.setVideoInfo(identifier, card)
            cardParent.visibility = View.VISIBLE
            cardParent.post {
                cardParent.background = itemView.resources.getDrawable(
                    when (identifier.card.shortsVideoDetail?.styleType == 2) {
                        true -> R.drawable.ixmerio_shortform_item_round_right_two
                        false -> R.drawable.ixmerio_shortform_item_round_normal
                    },
                    null
                )
                cardParent.background.setRadius((identifier.card.appearance?.borderRadius ?: IxmeRioShortform.DEFAULT_RADIUS * itemView.resources.displayMetrics.density).toInt())
            }
            // Appearance padding is in dp and becomes px. Example: 4 at density 2.75 gives 11 px.
            // A missing value gives 0.
            cardParent.setPadding(
                ((identifier.card.appearance?.paddingLeft ?: 0f) * itemView.resources.displayMetrics.density).toInt(),
                ((identifier.card.appearance?.paddingTop ?: 0f) * itemView.resources.displayMetrics.density).toInt(),
                ((identifier.card.appearance?.paddingRight ?: 0f) * itemView.resources.displayMetrics.density).toInt(),
                ((identifier.card.appearance?.paddingBottom ?: 0f) * itemView.resources.displayMetrics.density).toInt(),
            )
            card.toNormal()?.let { (id, sources, poster) ->
                listener.view.preLoad()
                // Trims before adding, so at most 5 older URLs survive. Example: 7 cached become
                // 5, and then this card's sources are appended, so the list can grow past 5.
                while (currentVideoUrls.size > 5) {
                    currentVideoUrls.removeAt(0)
                }
                // The same card with any source already cached is not reloaded, so the running
                // player is not restarted. URLs are compared without their query: "a/b.mp4?t=1"
                // matches "a/b.mp4". This return leaves setVideoInfo itself, so the YouTube branch
                // is skipped too.
                if (id == data?.id && sources.orEmpty().any { 
                    currentVideoUrls.contains(it.split("?").firstOrNull()) 
                }) {
                    return
                }
                // split always yields at least one element, so a URL without "?" is stored whole.
                currentVideoUrls.addAll(sources.orEmpty().map { it.split("?").firstOrNull().orEmpty() })
                // This plays sound only in the detail view. Elsewhere setVideoUnmute keeps the
                // volume at 0.
                setVideoResource(getVideoInfos())
                setVideoUnmute()
                poster?.let {
                    // The query-stripped URL is only health-checked. On success the poster is
                    // still set from the full URL, and on failure from card.poster.poster.
                    val healthCheck = it.split("?").firstOrNull()?.let { it1 ->
                        listener.view.urlHealthCheck(
                            it1,
                            onSuccess = {
                                setPosterResource(it) 
                            },
                            onFailure = {
                                setPosterResource(card.poster.poster)
                            }
                        )
                    }
                    if (healthCheck == true) {
                        setPosterResource(it)
                    }
                }
            } ?: (card.toYoutube())?.let { (id, title, description, videoEmbedUrl) ->
                setVideoInfo(videoEmbedUrl)
                listener.view.preLoad()
            }
        }

        /**
         * When not started, the holder always pauses. In the detail view a visible holder only
         * resumes; it does not reload the source or change the mute state.
         */
        private fun checkVisibility(list: List<Int>) {
            if (listener.isStarted) {
                if (list.indexOf(position) <= 0) {
                    setVideoPause()
                } else {
                    if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                        setVideoPlay()
                        return
                    }
                    // The list view reloads the source and sets the mute state before play, so
                    // playback starts from the current card's URLs.
                    setVideoResource(getVideoInfos())
                    if (currentMutedWhenStart) {
                        setVideoMute()
                    } else {
                        setVideoUnmute()
                    }
                    setVideoPlay()
                }
            } else {
                setVideoPause()
            }
        }

        override fun onViewDetachedFromWindow() {
            listener.currentEnableSwipeDownEvent.subscriber(true)
            poster?.visibility = View.VISIBLE
            playerView?.visibility = View.INVISIBLE
            initVideoPlayerJob?.cancel()
            checkedVideoDurationJob?.cancel()
            listener.view.reset()
            // The player is paused and released only when a surface exists. The jobs are cancelled
            // above so that no retry touches a released player.
            playerView?.playerView?.videoSurfaceView?.let {
                setVideoPause()
                playerView?.removeAllViews()
                playerView?.releasePlayer()
            }

            youtubeView?.let {
                it.removeView()
                it.clearFocus()
                it.destroy()
            }

            // This list must match the registrations in bind and onViewAttachedToWindow. An
            // observer left out here keeps getting events for this holder after it is detached or
            // destroyed.
            listener.isSwipeEnabledEvent.removeObserver(enableSwipeDownObserver)
            listener.onBackPressedEvent.removeObserver(onBackPressedObserver)
            listener.shownCommentInputEvent.removeObserver(shownCommentInputObserver)
            listener.onVolumeMuteEvent.removeObserver(volumeMuteObserver)
            listener.onConfigurationChangedEvent.removeObserver(configurationChangedObserver)
            listener.playablePositionsFlow.removeObserver(playablePositionObserver)
            listener.visiblePositionsFlow.removeObserver(visiblePositionObserver)
            listener.currentShowCommentInputEvent.removeObserver(showCommentInputObserver)
            listener.currentFocusCommentInputEvent.removeObserver(focusCommentInputObserver)
            listener.currentWriteCommentEvent.removeObserver(writeCommentObserver)
            listener.currentProductDataEvent.removeObserver(productDataObserver)
            listener.currentBannerDataEvent.removeObserver(bannerDataObserver)
            listener.currentOnEventDataEvent.removeObserver(onEventDataObserver)
            listener.currentShareDataEvent.removeObserver(shareDataObserver)
            listener.currentShareUrlEvent.removeObserver(shareUrlObserver)
            listener.currentEnableSwipeDownEvent.removeObserver(enableSwipeDownObserver)
            listener.currentRadiusEvent.removeObserver(radiusObserver)
            listener.isAttachedToWindow.removeObserver(attachedToWindowObserver)
            listener.isDetachedToWindow.removeObserver(detachedToWindowObserver)
            listener.isBackground.removeObserver(isBackgroundObserver)
            listener.isInitializedEvent.removeObserver(clientInitializedObserver)
            listener.shortsInitializedEvent.removeObserver(shortsInitializedObserver)
            listener.shortsRemovedEvent.removeObserver(shortsRemovedObserver)
            listener.shortsPauseEvent.removeObserver(shortsPauseObserver)
            listener.shortsMuteEvent.removeObserver(shortsMuteObserver)
            listener.shortsSeekToEvent.removeObserver(shortsSeekToObserver)
            listener.currentCommentEvent.removeObserver(commentObserver)
            listener.keyboardHeight.removeObserver(keyboardHeightObserver)
            listener.commentInputHeight.removeObserver(commentInputHeightObserver)
        }

        override fun onViewAttachedToWindow() {
            // Captured once so the event below reports the data bound at attach time.
            val data = data
            listener.handler.onEvent(itemView.context, webView, "INITIALIZED", IxmeRioShortformMessageShortsInNative(data, position).toMap())
            // Swipe-down stays disabled while a card is attached. onViewDetachedFromWindow turns
            // it back on.
            listener.currentEnableSwipeDownEvent.subscriber(false)
            // Reset before the observers below are added, so product and banner observers start
            // from null rather than an earlier card's value.
            listener.currentProductDataEvent.subscriber(null)
            listener.currentBannerDataEvent.subscriber(null)
            listener.bsDialog.setOnDismissListener { setVideoPlay() }
            listener.view.onCustomDialogDismissListener.observe(listener.owner) {
                setVideoPlay()
                listener.view.onCustomDialogDismissListener.subscriber(null)
            }

            listener.isSwipeEnabledEvent.observe(listener.owner, enableSwipeDownObserver)
            listener.onBackPressedEvent.observe(listener.owner, onBackPressedObserver)
            listener.shownCommentInputEvent.observe(listener.owner, shownCommentInputObserver)
            listener.onVolumeMuteEvent.observe(listener.owner, volumeMuteObserver)
            listener.onConfigurationChangedEvent.observe(listener.owner, configurationChangedObserver)
            listener.playablePositionsFlow.observe(listener.owner, playablePositionObserver)
            listener.visiblePositionsFlow.observe(listener.owner, visiblePositionObserver)
            listener.currentShowCommentInputEvent.observe(listener.owner, showCommentInputObserver)
            listener.currentFocusCommentInputEvent.observe(listener.owner, focusCommentInputObserver)
            listener.currentWriteCommentEvent.observe(listener.owner, writeCommentObserver)
            listener.currentProductDataEvent.observe(listener.owner, productDataObserver)
            listener.currentBannerDataEvent.observe(listener.owner, bannerDataObserver)
            listener.currentOnEventDataEvent.observe(listener.owner, onEventDataObserver)
            listener.currentShareDataEvent.observe(listener.owner, shareDataObserver)
            listener.currentShareUrlEvent.observe(listener.owner, shareUrlObserver)
            listener.currentEnableSwipeDownEvent.observe(listener.owner, enableSwipeDownObserver)
            listener.currentRadiusEvent.observe(listener.owner, radiusObserver)
            listener.isAttachedToWindow.observe(listener.owner, attachedToWindowObserver)
            listener.isDetachedToWindow.observe(listener.owner, detachedToWindowObserver)
            listener.isBackground.observe(listener.owner, isBackgroundObserver)
            listener.isInitializedEvent.observe(listener.owner, clientInitializedObserver)
            listener.shortsInitializedEvent.observe(listener.owner, shortsInitializedObserver)
            listener.shortsRemovedEvent.observe(listener.owner, shortsRemovedObserver)
            listener.shortsPauseEvent.observe(listener.owner, shortsPauseObserver)
            listener.shortsMuteEvent.observe(listener.owner, shortsMuteObserver)
            listener.shortsSeekToEvent.observe(listener.owner, shortsSeekToObserver)
            listener.currentCommentEvent.observe(listener.owner, commentObserver)
            listener.keyboardHeight.observe(listener.owner, keyboardHeightObserver)
            listener.commentInputHeight.observe(listener.owner, commentInputHeightObserver)
        }

        /**
         * Feeds a list to the visibility logic directly, without waiting for the positions stream.
         */
        fun visiblePositionChanged(list: List<Int>) {
            visiblePositionObserver.onChanged(list)
        }
    }

    abstract inner class BasePlayerViewHolder(
        itemView: View,
        cardParent: View,
        internal val poster: ImageView,
        internal val playerView: IxmeRioExoPlayer?
    ) : BaseViewHolder(itemView, cardParent, poster) {

        internal var youtubeView: IxmeRioShortformYoutubeView? = null

        private var data: IxmeRioShortformData? = null

        private var type: IxmeRioShortformCardType? = null

        /**
         * Only NORMAL cards are resized, and only while the activity is not finishing. The width
         * and height come from the first card that converts to a normal card. Either is 0 when
         * there is no such card.
         */
        override fun setResizeMode() {
            if ((itemView.context as? Activity)?.isFinishing == true) return
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                val card = data?.cards?.mapNotNull { it.toNormal() }
                if (playerView == null) {
                    return
                }
                val w = card?.firstOrNull()?.width ?: 0
                val h = card?.firstOrNull()?.height ?: 0
                // In the detail view a tablet or the FIT setting always fits, and CENTER_CROP
                // always zooms. Otherwise a landscape video fits and anything else zooms:
                // 1920x1080 fits, while 1080x1920 and 1080x1080 zoom. Outside the detail view the
                // player always zooms.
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
                    itemView.post { setPosterResource(poster) }
                    try {
                        // In the detail view, player and poster follow the video's aspect ratio when it is shown fitted
                        if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE && ((itemView.context.isTablet() && w != 0 && h != 0) || (w > h && IxmeRioShortform.resizeMode == IxmeRioResizeMode.AUTO) || IxmeRioShortform.resizeMode == IxmeRioResizeMode.FIT)) {
                            // Layout params that are not ConstraintLayout params are left
                            // unchanged.
                            playerView.layoutParams = (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = "$w:$h" } ?: playerView.layoutParams
                            this@BasePlayerViewHolder.poster.layoutParams = (this@BasePlayerViewHolder.poster.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = "$w:$h" } ?: this@BasePlayerViewHolder.poster.layoutParams
                        } else if (listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE) {
                            // A null ratio lets player and poster size from their constraints
                            // alone.
                            playerView.layoutParams = (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = null } ?: playerView.layoutParams
                            this@BasePlayerViewHolder.poster.layoutParams = (this@BasePlayerViewHolder.poster.layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = null } ?: this@BasePlayerViewHolder.poster.layoutParams
                        }
                    } catch (e: Exception) {
                        e.errorIxmeRioLog()
                    }
                } ?: run {
                    // With no poster URL the poster is hidden and its drawable cleared, so no
                    // image from an earlier card stays visible.
                    this@BasePlayerViewHolder.poster.visibility = View.INVISIBLE
                    this@BasePlayerViewHolder.poster.setImageResource(0)
                }
            }
        }

        override fun setVideoPause() {
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                // Nothing is paused before a video surface exists. Cancelling both jobs first
                // keeps the 5 second retry from restarting playback after the pause.
                playerView?.playerView?.videoSurfaceView?.let {
                    initVideoPlayerJob?.cancel()
                    checkedVideoDurationJob?.cancel()
                    playerView?.player?.pause()
                    playerView?.visibility = View.INVISIBLE
                    playerView?.backgroundColor = Color.TRANSPARENT
                }
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.setVideoPause()
            }
        }

        override fun setVideoPlay() {
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                checkedVideoDurationJob?.cancel()
                // Polls once a second until the position moves past 0. It then reports playing and
                // cancels the retry job, so the retry below never fires for a video that started.
                checkedVideoDurationJob = easyIOScope.launch {
                    while (isActive) {
                        playerView?.player?.let {
                            if (it.currentPosition > 0) {
                                listener.view.playing()
                                initVideoPlayerJob?.cancel()
                                cancel()
                            }
                        }
                        delay(1000)
                    }
                }
                // If playback has not started after 5 seconds, it seeks to the default position
                // and calls setVideoPlay again, which restarts both jobs.
                initVideoPlayerJob = easyIOScope.launch {
                    delay(5000)
                    checkedVideoDurationJob?.cancel()
                    playerView?.player?.seekToDefaultPosition()
                    setVideoPlay()
                    initVideoPlayerJob?.cancel()
                }
                playerView?.playerView?.videoSurfaceView?.let {
                    playerView?.visibility = View.VISIBLE
                    playerView?.player?.play()
                }
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.setVideoPlay()
            }
        }

        override fun setVideoResource(url: List<String>) {
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                playerView?.playVideo(url)
                playerView?.videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                playerView?.repeatMode = Player.REPEAT_MODE_ALL
            } else if (type == IxmeRioShortformCardType.YOUTUBE) {
                // A YouTube card plays only the first URL, or "" when the list is empty.
                youtubeView?.setVideoResource(url.firstOrNull().orEmpty())
            }
        }

        override fun setVideoMute() {
            // The web view is told about a mute for both card types, even when the player ignores
            // it.
            listener.handler.onEvent(itemView.context, webView, "VIDEO_MUTED", IxmeRioShortformMessageShortsInNative(data, position).toMap())
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                playerView?.setVolume(0.0f)
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.setVideoMute()
            }
        }

        override fun setVideoUnmute() {
            // VIDEO_UNMUTED is sent even when the volume below stays at 0.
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

        override fun seekTo(position: Long) {
            if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.NORMAL) {
                // Seeks within the current media item, or item 0 when the player reports none.
                playerView?.seekTo(playerView?.currentMediaItemIndex ?: 0, position)
            } else if (this@BasePlayerViewHolder.type == IxmeRioShortformCardType.YOUTUBE) {
                youtubeView?.seekTo(position)
            }
        }
    }
}
