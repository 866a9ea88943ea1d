package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioResizeMode
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardType
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxmeRioShortformAdapter(private val listener: IxmeRioShortformAdapterListener): ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(
    IxmeRioShortformDiffCallback()
) {
    companion object

    abstract inner class BasePlayerViewHolder(
        itemView: View,
        cardParent: View,
        val poster: ImageView,
        val playerView: IxmeRioExoPlayer?,
        private val youtubeParent: ViewGroup,
        val progressBar: View?,
    ) : BaseViewHolder(itemView, cardParent, poster) {
        private var data: IxmeRioShortformData? = null
        var youtubeView: IxmeRioShortformYoutubeView? = null
        var playJob: Job? = null
        var progressBarJob: Job? = null
        private var type: IxmeRioShortformCardType? = null
        /**
         * Autoplay starts only when exactly one position is visible and it is this holder's. Any
         * other visible set stops this holder's pending play.
         */
        private val visiblePositionObserver = Observer<List<Int>> {
            if (type == IxmeRioShortformCardType.YOUTUBE) {
                if (youtubeView != null) {
                    if (it.size == 1 && it.contains(this.adapterPosition)) {
                        if (youtubeView?.isInit() == true || youtubeView == null) {
                            playJob = listener.owner.lifecycleScope.launch {
                                youtubeView?.play()
                            }
                        }
                    } else {
                        // The poster comes back only if the playable list is known and lacks this
                        // position. A null list gives null here, not false, so the poster is left
                        // as it is.
                        if (listener.playablePositionLiveData.value?.contains(this.adapterPosition) == false)  {
                            youtubeView?.setPosterVisibility(View.VISIBLE)
                        }
                        playJob?.cancel()
                    }
                }
            } else {
                // Non-YouTube cards never keep a play job, so any visibility change cancels it.
                playJob?.cancel()
                // The progress bar appears about 1.6 s after this holder becomes the single
                // visible one: the 1000 ms delay plus the 600 ms post.
                if (it.size == 1 && it.contains(this.adapterPosition)) {
                    progressBarJob = listener.owner.lifecycleScope.launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            progressBar?.postDelayed({
                                progressBar.isVisible = true
                            }, 600)
                        }
                    }
                }

            }
        }
        private val exoPlayerListener = object : IxmeRioExoPlayer.Listener {
            override fun onRenderedFirstFrame() {
                startCheckedVideoDuration()
                playSoundJob(itemView)
            }

            override fun onPositionDiscontinuity(reason: Int) {
                // On an automatic move to the next item in the playlist, a view is logged for the
                // new item's URL.
                if(reason == IxmeRioExoPlayer.DISCONTINUITY_REASON_AUTO_TRANSITION){
                    data?.let {
                        listener.commerceLogger.viewShort(
                            this@BasePlayerViewHolder.type,
                            data!!.srn,
                            this@BasePlayerViewHolder.videoUrl
                        )
                    }
                }
            }

            override fun onPlayerError(code: IxmeRioCommonErrorData, errorMessage: String) {
                listener.videoErrorListener(IxmeRioCommonError(code, errorMessage))
            }

            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {

            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Reaching the end is reported to the web view as a loop, just as YouTube's loop
                // callback is.
                if(playbackState == IxmeRioExoPlayer.STATE_ENDED){
                    webView?.onVideoLooped(IxmeRioShortformMessageOnVideoLooped(
                        data?.srn,
                        videoUrl
                    ))
                }
            }
        }
        /**
         * A background change in either direction cancels the pending play job.
         */
        private val isBackgroundObserver = Observer<Boolean> {
            playJob?.cancel()
        }

        private fun onYoutubeInitialized(data: IxmeRioShortformData) {
            initVideoPlayer()
            listener.videoInitializedListener(data)
            // The current playable positions are replayed here because they may have changed
            // before the YouTube player was ready.
            playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
        }

        // durationMs is in milliseconds; the web view expects seconds
        private fun onYoutubeDurationChanged(data: IxmeRioShortformData, durationMs: Long) {
            // For example, 15500 ms is sent as 15.5.
            webView?.onVideoDurationChanged(
                IxmeRioShortformMessageOnVideoDurationChanged(
                    data.srn,
                    videoUrl,
                    durationMs.toDouble() / 1000
                )
            )
        }

        private fun onYoutubeLooped(data: IxmeRioShortformData) {
            webView?.onVideoLooped(
                IxmeRioShortformMessageOnVideoLooped(
                    data.srn,
                    youtubeView?.videoUrl
                )
            )
        }

        private fun onYoutubePlayingChanged(data: IxmeRioShortformData, isPlaying: Boolean) {
            if (isPlaying) {
                // apply a pending start position once, on the first play
                if (startPositionMs != 0L) {
                    youtubeView?.seekTo(startPositionMs)
                    // Resetting to zero makes later plays resume without seeking back.
                    startPositionMs = 0L
                }
                startCheckedVideoDuration()
            } else {
                cancelCheckedVideoDuration()
            }
            // The web view is told on both start and stop; its paused flag is the inverse of
            // isPlaying.
            webView?.onVideoPaused(
                IxmeRioShortformMessageOnVideoPaused(
                    data.srn,
                    youtubeView?.videoUrl,
                    !isPlaying
                )
            )
        }

        private fun onYoutubeError(error: IxmeRioShortformYoutubeView.PlayerException) {
            listener.videoErrorListener(IxmeRioCommonError(IxmeRioCommonErrorData.FAILED_PLAYER, error))
        }

        private fun loadPoster(width: Int, height: Int, url: String) {
            poster.visibility = View.VISIBLE
            // The scale type must match the transform chosen below. Detail cards fit on tablets
            // and otherwise follow resizeMode. Under the default case, landscape (1920x1080) fits
            // and portrait or square (1080x1920) crops. Other view types always crop.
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
            // This mirrors the scale type choice above so the placeholder and the loaded image
            // frame alike.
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

        override fun getVideoUrl(): String? {
            return when (type) {
                IxmeRioShortformCardType.NORMAL -> {
                    // currentMediaItemIndex indexes the list of normal cards only, so the player's
                    // playlist must hold those cards in the same order. An index out of range
                    // gives null.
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

        override fun getDuration(): Double {
            // Returns 0.0 when the type is unset or the matching view is absent.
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

        override fun getCurrentPosition(): Double {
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

        override fun getVideoView(): List<View> {
            // Only the ExoPlayer view is returned; the YouTube view is never included.
            return listOfNotNull(playerView)
        }
    }
}
