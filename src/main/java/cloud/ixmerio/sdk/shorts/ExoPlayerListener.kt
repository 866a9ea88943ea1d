/*
 * Connects the player events of one shortform view holder to its web view, the adapter and the
 * owner's lifecycle scope. Each state change cancels the pending progress-bar job. An ended state
 * reports the final time, then after 300 ms reports a loop, rewinds and plays again. A ready state
 * sets up the web view component, applies the adapter's pending start position once and notifies
 * listeners. Play and pause changes fade in the player view, hide the poster, start or cancel the
 * duration check and report the paused flag. Errors prepare the holder's current URLs again, and
 * every handler returns early when the holder has no player view.
 */
package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExoPlayerListener(
    private val holder: IxmeRioShortformAdapter.BasePlayerViewHolder,
    private val adapter: IxmeRioShortformAdapter,
    private val itemView: View
) : IxmeRioExoPlayer.Listener() {
    override fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State) {
        if (holder.playerView == null) {
            return
        }

        // On every state change, any delayed progress-bar reveal still pending is cancelled and a
        // bar already shown is hidden.
        holder.progressBarJob?.cancel()
        holder.progressBar?.visibility = View.GONE

        if (state == IxmeRioExoPlayer.State.STATE_ENDED) {
            holder.getItem(holder.adapterPosition)?.let { item ->
                val normalizedCards = item.cards?.mapNotNull { it.toNormal() }
                // Reports the full duration as the final time, divided by 1000, so 15000 becomes
                // 15.0. The URL is that of the card at the current media item index, or null when
                // there are no cards or the index is out of range.
                holder.webView?.onVideoTimeUpdated(
                    IxmeRioShortformMessageOnVideoTimeUpdated(
                        item.srn,
                        normalizedCards?.getOrNull(holder.playerView.currentMediaItemIndex)?.videoUrl,
                        holder.playerView.duration.toDouble() / 1000
                    )
                )
                // The replay runs in the owner's lifecycle scope after 300 ms, so it is dropped if
                // that scope is cancelled first. It reports the loop, rewinds with seekTo(0, 0),
                // plays and reports time 0.0.
                adapter.listener.owner.lifecycleScope.launch {
                    delay(300)
                    holder.webView?.onVideoLooped(
                        IxmeRioShortformMessageOnVideoLooped(
                            srn = item.srn,
                            videoUrl = normalizedCards?.getOrNull(holder.playerView.currentMediaItemIndex)?.videoUrl
                        )
                    )
                    holder.playerView.seekTo(0, 0)
                    holder.playerView.playVideo()
                    holder.webView?.onVideoTimeUpdated(
                        IxmeRioShortformMessageOnVideoTimeUpdated(
                            srn = item.srn,
                            videoUrl = normalizedCards?.getOrNull(holder.playerView.currentMediaItemIndex)?.videoUrl,
                            0.0
                        )
                    )
                }
            }
        } else if (state == IxmeRioExoPlayer.State.STATE_READY && (holder.adapterPosition < adapter.itemCount || holder.adapterPosition == RecyclerView.NO_POSITION)) {
            // Reached only for positions below itemCount or NO_POSITION, and a null item skips all
            // ready-state setup.
            holder.getItem(holder.adapterPosition)?.let { item ->
                holder.initWebViewComponent()
                // The start position is used once: the first ready holder seeks to it and resets
                // it to 0, so later ready events do not seek again.
                if (adapter.startPositionMs != 0L) {
                    holder.playerView.seekTo(adapter.startPositionMs)
                    adapter.startPositionMs = 0L
                }
                adapter.listener.videoInitializedListener.invoke(item)
                // Runs the playable-position observer again with the current LiveData value once
                // the player is ready.
                holder.playablePositionObserver.onChanged(adapter.listener.playablePositionLiveData.value)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (holder.playerView == null) {
            return
        }
        if (holder.adapterPosition < adapter.itemCount || holder.adapterPosition == RecyclerView.NO_POSITION) {
            holder.getItem(holder.adapterPosition)?.let { item ->
                val normalizedCards = item.cards?.mapNotNull { it.toNormal() }
                if (isPlaying) {
                    // A fade-in runs only while the player view is not yet visible. Outside
                    // DETAIL_TYPE it lasts 1000 ms after a 200 ms offset and leaves the poster as
                    // it is.
                    if (adapter.listener.type != IxmeRioShortform.ViewType.DETAIL_TYPE && holder.playerView.visibility != View.VISIBLE) {
                        val anim: Animation = AnimationUtils.loadAnimation(
                            itemView.context,
                            R.anim.ixmerio_short_form_fade_in
                        )
                        anim.duration = 1000L
                        anim.startOffset = 200L
                        holder.playerView.startAnimation(anim)
                    } else if (adapter.listener.type == IxmeRioShortform.ViewType.DETAIL_TYPE && holder.playerView.visibility != View.VISIBLE) {
                        val anim: Animation = AnimationUtils.loadAnimation(
                            itemView.context,
                            R.anim.ixmerio_short_form_fade_in
                        )
                        anim.duration =
                            200L
                        anim.startOffset = 200L
                        // In DETAIL_TYPE the fade is 200 ms, and the poster is hidden only when
                        // the fade ends.
                        anim.setAnimationListener(
                            object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {}
                                override fun onAnimationEnd(animation: Animation?) {
                                    adapter.listener.owner.lifecycleScope.launch {
                                        holder.poster.visibility = View.INVISIBLE
                                    }
                                }

                                override fun onAnimationRepeat(animation: Animation?) {}
                            }
                        )
                        holder.playerView.startAnimation(anim)
                    } else {
                        // The player view is already visible, so there is no fade and the poster
                        // is hidden at once.
                        holder.poster.visibility = View.INVISIBLE
                    }
                    holder.playerView.visibility = View.VISIBLE
                    holder.startCheckedVideoDuration()
                } else {
                    // On pause, any running fade is stopped and the duration check is cancelled.
                    holder.playerView.clearAnimation()
                    holder.cancelCheckedVideoDuration()
                }
                // Sent for both play and pause, with paused set to the inverse of isPlaying.
                holder.webView?.onVideoPaused(
                    IxmeRioShortformMessageOnVideoPaused(
                        srn = item.srn,
                        videoUrl = normalizedCards?.getOrNull(holder.playerView.currentMediaItemIndex)?.videoUrl,
                        paused = !isPlaying
                    )
                )
            }
        }
    }

    override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
        if (holder.playerView == null) {
            return
        }
        // Recovery runs only while the holder still maps to an item. Playback stops, the holder's
        // current URLs are prepared again, and the playable-position observer runs again.
        holder.getItem(holder.adapterPosition)?.let {
            holder.playerView.pauseVideo()
            holder.playerView.stopVideo()
            holder.playerView.prepareVideos(
                holder.currentVideoUrls
            )
            holder.playablePositionObserver.onChanged(adapter.listener.playablePositionLiveData.value)
        }
    }
}
