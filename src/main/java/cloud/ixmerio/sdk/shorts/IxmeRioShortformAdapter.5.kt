package cloud.ixmerio.sdk.shorts

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class IxmeRioShortformAdapter(
    private val listener: IxmeRioShortformAdapterListener) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * These fields belong to the adapter, so every holder reads and writes the same previous and
     * current srn.
     */
    private var previousSrn: String? = null
    private var currentSrn: String? = null

    interface Binder {
        fun onBind(data: IxmeRioShortformData)
    }

    interface Recycler {
        fun onRecycled()
    }

    interface ViewDetector {
        fun onViewAttachedToWindow()

        fun onViewDetachedFromWindow()
    }

    /**
     * This is an inner class so holders can call getItem and share the adapter's srn fields.
     */
    abstract inner class BaseViewHolder(itemView: View, private val cardParent: View) : RecyclerView.ViewHolder(itemView), ViewDetector, Binder, Recycler {

        private var initVideoPlayerJob: Job? = null
        private var checkedVideoDurationJob: Job? = null
        private val currentVisiblePositions: MutableList<Int> = mutableListOf()
        abstract val webView: IxmeRioShortformWebView?
        abstract fun setResizeMode()
        abstract fun initVideoPlayer()
        abstract fun playVideo()
        abstract fun releaseVideo()
        abstract val isPlaying: Boolean
        abstract val videoUrl: String
        abstract val currentPosition: Double
        abstract val duration: Double

        private fun detachWebViewComponent() {
            webView?.apply {
                this.clearFocus()
            }
        }

        private val radiusObserver = Observer<Float> {
            // Null values are ignored. The same check guards the other observers below.
            if (it == null) {
                return@Observer
            }
            cardParent.setCornerRounded(it)
        }
        private val clientInitializedObserver = Observer<IxmeRioShortformInitializedData> {
            if (it == null) {
                return@Observer
            }
            val data = getItem(adapterPosition) ?: return@Observer
            webView?.setShortsSingleDetailView(
                shortformJSONObject(
                    itemView.context,
                    data,
                    adapterPosition,
                    mapOf("shorts" to data.json, "ids" to listener.shortsCurrentListLiveData.value?.map{
                        // Empty ids are dropped before joining, so ids "a", "" and "b" become
                        // "a,b". With no current list the value is null.
                        it.shortsId.orEmpty()
                    }?.filter { it.isNotEmpty() }?.joinToString(","))
                )
            )
        }

        private val shortsInitializedObserver = Observer<IxmeRioShortformMetaData> {
            if(it == null) {
                return@Observer
            }
            val data = getItem(adapterPosition) ?: return@Observer
            // The metadata LiveData is shared by every holder, so only the holder showing the
            // matching srn handles it.
            if(data.srn != it.shorts?.srn) {
                return@Observer
            }
            webView?.onVideoDurationChanged(
                IxmeRioShortformMessageOnVideoDurationChanged(
                    srn = data.srn,
                    videoSrc = videoUrl,
                    allPlayTime = duration / 1000
                )
            )
            webView?.onVideoTimeUpdated(
                IxmeRioShortformMessageOnVideoTimeUpdated(
                    srn = data.srn,
                    videoSrc = videoUrl,
                    currentPlayTime = currentPosition / 1000
                )
            )
            webView?.onVideoMuted(
                IxmeRioShortformMessageOnVideoMuted(
                    srn = data.srn,
                    videoSrc = videoUrl,
                    muted = currentMutedWhenStart
                )
            )
            webView?.onVideoPaused(
                IxmeRioShortformMessageOnVideoPaused(
                    srn = data.srn,
                    videoSrc = videoUrl,
                    paused = !isPlaying
                )
            )
            webView?.setCustomShortform(data.payload)
            // The detail page is activated once, and only while this position is visible; setting
            // isActive stops later metadata from activating it again.
            if(listener.visiblePositionLiveData.value?.contains(adapterPosition) == true
                && webView != null
                && webView?.isActive == false
            ) {
                webView?.onChangedSessionInfo(ixmerioSessionId)
                webView?.onShortsDetailPageActive(
                    shortsList = listener.shortsCurrentListLiveData.value ?: emptyList(),
                    previousSrn = previousSrn,
                    currentSrn = data.srn,
                    position = adapterPosition
                )
                webView?.isActive = true
            }
            // ON_RESUME and ON_PAUSE check this flag and skip the web view until it is set.
            webView?.isInitialized = true
        }

        private val configurationChangedObserver = Observer<Boolean> {
            if (it == null) {
                return@Observer
            }
            setResizeMode()
        }
        private val shareDataObserver = Observer<Pair<String, String?>> {
            if (it == null) {
                return@Observer
            }
            listener.shareDataListener.invoke(it.first, it.second)
        }
        private val shareUrlObserver = Observer<Pair<String, String?>> {
            if (it == null) {
                return@Observer
            }
            listener.shareUrlListener.invoke(it.first, it.second)
        }
        private val onEventDataObserver = Observer<IxmeRioShortformOnEventData> {
            if (it == null) {
                return@Observer
            }
            listener.onEventDataListener.invoke(it)
        }
        private val bannerDataObserver = Observer<Pair<String, String?>> {
            if (it == null) {
                return@Observer
            }
            listener.bannerDataListener.invoke(it.first, it.second)
        }
        private val productDataObserver = Observer<Pair<String, String?>> {
            if (it == null) {
                return@Observer
            }
            listener.productDataListener.invoke(it.first, it.second)
        }

        private val commentObserver: Observer<String> = Observer {
            if (it.isEmpty()) {
                return@Observer
            }
            // Comment input goes only to holders at a playable position, so hidden pages never
            // receive it. Empty strings are ignored.
            if (listener.playablePositionLiveData.value?.contains(adapterPosition) != true) {
                return@Observer
            }

            webView?.sendShortsCommentInputValue(it)
        }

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
        private val onBackPressedObserver: Observer<Boolean> = Observer {
            if (it == null) {
                return@Observer
            }
            if (listener.playablePositionLiveData.value?.contains(adapterPosition) != true) {
                return@Observer
            }
            webView?.onBackPressed()
        }

        private val isBackgroundObserver: Observer<Boolean> = Observer {
            // Going to the background only cancels pending jobs. Any player already started keeps
            // its state until ON_STOP or detach releases it.
            initVideoPlayerJob?.cancel()
            checkedVideoDurationJob?.cancel()
        }

        private val shownCommentInputObserver: Observer<Boolean> = Observer {

        }
        private val focusCommentInputObserver: Observer<Boolean> = Observer {
            if (it == null) {
                return@Observer
            }
            listener.focusCommentInputListener.invoke(it)
        }

        private val enableSwipeDownObserver: Observer<Boolean> = Observer {
            if (it == null) {
                return@Observer
            }
            listener.enableSwipeDownListener.invoke(it)
        }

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
        }

        private val attachedToWindowObserver: Observer<Boolean> = Observer {
            if (it == null) {
                return@Observer
            }
            attachedTask()
        }
        private val detachedToWindowObserver: Observer<Boolean> = Observer {
            if (it == null) {
                return@Observer
            }
            detachedTask()
        }

        private val playablePositionObserver: Observer<List<Int>?> = Observer { list ->
            initVideoPlayerJob?.cancel()
            // Each new playable list cancels the previous job, so only the latest list decides
            // whether this holder plays or releases. The job runs in the owner's lifecycle scope
            // and is cancelled along with it.
            initVideoPlayerJob = listener.owner.lifecycleScope.launch {
                if (list?.contains(adapterPosition) == true) {
                    initVideoPlayer()
                    playVideo()
                } else {
                    releaseVideo()
                }
            }
        }

        init {
            detachWebViewComponent()
            // Keeps playback and the detail page state in step with the owner's lifecycle
            listener.owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The observer only queues a coroutine, so the direct init and play calls
                        // start playback at once, before that job runs.
                        playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
                        initVideoPlayer()
                        playVideo()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        val data = getItem(adapterPosition) ?: return@LifecycleEventObserver
                        // Only a web view that is both initialized and active gets session and
                        // active-page updates on resume. The same check guards the inactive call
                        // on pause.
                        if (webView?.isInitialized != true || webView?.isActive != true) {
                            return@LifecycleEventObserver
                        }
                        webView?.onChangedSessionInfo(ixmerioSessionId)
                        webView?.onShortsDetailPageActive(
                            shortsList = listener.shortsCurrentListLiveData.value ?: emptyList(),
                            previousSrn = previousSrn,
                            currentSrn = data.srn,
                            position = adapterPosition
                        )
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        val data = getItem(adapterPosition) ?: return@LifecycleEventObserver
                        if (webView?.isInitialized != true || webView?.isActive != true) {
                            return@LifecycleEventObserver
                        }
                        webView?.onShortsDetailPageInactive(data.srn, adapterPosition)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // Cancelling first stops a queued init job from starting playback again
                        // after the release.
                        initVideoPlayerJob?.cancel()
                        releaseVideo()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Every position still marked attached gets a detached callback before the
                        // record is cleared, so each attach is paired with a detach.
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
            })
        }

        private fun attachedTask() {
            // Skips a holder whose position lies past the end of the current list, for example
            // after the list shrank, so no stale item is bound or played.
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

        private fun savePreviousSrn() {
            val current = getItem(adapterPosition)
            // Calling again with the same srn leaves previousSrn as it was. After A then B,
            // previous is A and current is B; a second call on B keeps that pair.
            if (currentSrn != null && currentSrn == current?.srn) {
                return
            }
            previousSrn = currentSrn
            currentSrn = current?.srn
        }
    }
}
