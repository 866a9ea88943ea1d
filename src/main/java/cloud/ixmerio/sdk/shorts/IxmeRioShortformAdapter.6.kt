package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IxmeRioShortformAdapter : ListAdapter<IxmeRioShortformData,RecyclerView.ViewHolder> {

    private var previousSrn: String? = null
    private var safeAreaData: IxmeRioShortformSafeArea? = null
    internal val listener: IxmeRioShortformAdapterListener

    /**
     * One card's holder. It routes web view bridge events and adapter-wide LiveData into player
     * and web view calls for the item at its current position.
     */
    abstract inner class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),ViewDetector,Binder,Recycler{

        private var checkedVideoDurationJob: Job? = null
        private var initVideoPlayerJob: Job? = null
        private val currentVisiblePositions = mutableListOf<Int>()

        val currentVideoUrls = ArrayList<String>()
        val cardParent: View = itemView.rootView.findViewById(getCardIdRes())
        private val poster: ImageView? = cardParent.findViewById(getPosterIdRes())

        fun onClientInitialized(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            rootView: View,
            data: IxmeRioShortformInitializedData
        )= clientInitializedObserver(holder, adapter, rootView, data)

        val playablePositionObserver = Observer<List<Int>> { listener.playablePositionLiveData.value }
        private fun shortsRemovedObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            metaData: IxmeRioShortformMetaData?
        )  = metaData?.let { holder.getItem(holder.adapterPosition)?.let { if (it.srn == metaData.shorts?.srn) {
            adapter.listener.shortsRemovedListener.invoke(it.srn)
        } } }?.let { }
        private fun showCommentInputObserver(
            adapter: IxmeRioShortformAdapter,
            shown: Boolean?
        )  = shown?.let { adapter.listener.showCommentInputListener.invoke(it) } ?: Unit
        private fun shownCommentInputObserver(
            adapter: IxmeRioShortformAdapter,
            holder: BaseViewHolder,
            shown: Boolean?
        ) = shown?.let { holder.takeIf { adapter.listener.playablePositionLiveData.value?.contains(it.adapterPosition) ?: false }?.webView?.onCommentNativeInputShown(shown) }
        private fun writeCommentObserver(
            adapter: IxmeRioShortformAdapter,
            writed: Boolean?
        ) = writed?.let { adapter.listener.writeCommentListener.invoke(it) } ?: Unit
        private fun shortsMuteObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            isMuted: IxmeRioShortformReceiveSetVideoMute?
        ) = isMuted?.let { holder.getItem(holder.adapterPosition)?.let {
            // This is stored on the adapter, not the holder, so cards that become visible later
            // start with the same mute state.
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
        private fun shortsPauseObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            isPause: IxmeRioShortformReceiveSetVideoPause?
        ) = isPause?.takeIf {
            holder.getItem(holder.adapterPosition)?.let {
                adapter.listener.playablePositionLiveData.value?.contains(holder.adapterPosition) ?: false
            } ?: false
        }?.let {
            // Any pending pause or resume job is cancelled first, so only the latest request runs.
            holder.initVideoPlayerJob?.cancel()
            holder.initVideoPlayerJob = adapter.listener.owner.lifecycleScope.launch {
                holder.setVideoPauseJob(holder,it)
            }
        }
        private fun shortsSeekToObserver(
            holder: BaseViewHolder,
            adapter: IxmeRioShortformAdapter,
            time: IxmeRioShortformReceiveSetVideoSeekTime?
        ) = time?.takeIf {
            holder.getItem(holder.adapterPosition)?.let {
                adapter.listener.playablePositionLiveData.value?.contains(holder.adapterPosition) ?: false
            } ?: false }?.let {
                // seekTime is multiplied by 1000 and truncated, so 2.5 becomes 2500.
                holder.seekTo((time.seekTime*1000).toLong())
            }
        private fun visiblePositionObserver(
            adapter: IxmeRioShortformAdapter,
            holder: BaseViewHolder,
            itemview: View,
            visiblePositions: List<Int>
        ) {
            // In DETAIL_TYPE, attach and detach fire once per transition, using
            // currentVisiblePositions as this holder's record of what it has already reported. If
            // there is no item, the whole observer returns, including the mute and activation
            // steps below.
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
                    // The card is treated as muted if the adapter started muted or the music
                    // stream volume is 0. If AudioManager is unavailable, null == 0 is false, so
                    // the card counts as unmuted.
                    val isSystemMuted = if (adapter.currentMutedWhenStart){
                        true
                    }else{
                        val audioManager = itemview.context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                        audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                    }
                    val firstCardData = it.cards?.firstOrNull()
                    // Writing to the holder's own shortsMuteLiveData makes the value go through
                    // shortsMuteObserver. That call also overwrites adapter.currentMutedWhenStart
                    // with this computed value.
                    holder.webView?.bridgeInterface?.shortsMuteLiveData?.value = IxmeRioShortformReceiveSetVideoMute(
                        videoUrl = if (firstCardData?.isNormal()==true){
                            firstCardData.toNormal()?.videoUrl
                        }else if (firstCardData?.isYoutube()==true){
                            firstCardData.toYoutube()?.externalVideoUrl
                        }else null,
                        mute = isSystemMuted
                    )
                    // Activation happens only when exactly one position is visible. The isActive
                    // check keeps onShortsDetailPageActive from being sent again on repeated
                    // emissions for the same card.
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
                // Inactive is reported only for a card that was active. The player is then always
                // released and the poster shown in place of the hidden video views.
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
        private fun volumeMuteObserver(
            itemview: View,
            holder: BaseViewHolder,
            isVolumeMute: Boolean?
        )= isVolumeMute?.let {
            // A true isVolumeMute always mutes. Otherwise the card is muted only when the music
            // stream volume is 0, the same rule as in visiblePositionObserver.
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
         * adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is unbound or the list
         * is changing. Out-of-range positions return null instead of throwing, and every observer
         * treats null as "ignore".
         */
        fun getItem(position:Int): IxmeRioShortformData? = if (position>=0&&position<currentList.size) this@IxmeRioShortformAdapter.getItem(position) else null

        fun initWebViewComponent() {
            webView?.isFocusable = true
            webView?.isFocusableInTouchMode = true
            getItem(adapterPosition)?.let {
                // Duration and position are divided by 1000 before sending, so a duration of 15000
                // is reported as 15.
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
                // Safe-area data is sent only once it has been set on the adapter.
                safeAreaData?.let { webView?.setSafeAreaData(it.toMessage()) }
            }?:return
        }

        private suspend fun setVideoPauseJob(holder: BaseViewHolder, data: IxmeRioShortformReceiveSetVideoPause) {

            if (data.pause){
                holder.setVideoPause()
                holder.getItem(adapterPosition)?.let { holder.webView?.onVideoPaused(IxmeRioShortformMessageOnVideoPaused(it.srn, holder.videoUrl, true)) }
            }else{
                holder.setVideoResume()
                holder.getItem(adapterPosition)?.let { holder.webView?.onVideoPaused(IxmeRioShortformMessageOnVideoPaused(it.srn, holder.videoUrl, false)) }
            }
        }

        /**
         * The pending pause or resume job is cancelled before the player is released, so it cannot
         * act on a released player.
         */
        override fun onRecycled() {
            initVideoPlayerJob?.cancel()
            releaseVideo()
        }

        fun cancelCheckedVideoDuration(){
            // Cancellation is skipped when there is no web view or the job is not running.
            if (webView!=null&&(checkedVideoDurationJob?.isActive==true)){
                checkedVideoDurationJob?.cancel()
            }
        }
        init {
            // LiveData.observe must be called on the main thread. Here the registration is posted
            // to the main looper and runs in a later message, not during construction.
            playablePositionObserver.let { observer->
                listener.playablePositionLiveData.let { liveData->
                    FastHandler(Handler(Looper.getMainLooper())).post {
                        liveData.observe(listener.owner, observer)
                    }
                }
            }
            val clientInitializedObserver: Observer<IxmeRioShortformInitializedData?> = Observer {
                it?.let {
                    onClientInitialized(this, this@IxmeRioShortformAdapter, cardParent, it)
                }
            }
            // All observers are bound to listener.owner's lifecycle, not to this holder. They stay
            // registered across recycling until the owner is destroyed.
            listener.clientInitializedLiveData.observe(listener.owner, clientInitializedObserver)

            // If webView is null when the holder is constructed, none of the bridge observers are
            // registered.
            webView?.bridgeInterface?.shortsRemovedLiveData?.observe(listener.owner, Observer(){
                shortsRemovedObserver(this,this@IxmeRioShortformAdapter,it)
            })
            webView?.bridgeInterface?.showCommentInputLiveData?.observe(listener.owner, Observer(){
                showCommentInputObserver(this@IxmeRioShortformAdapter,it)
            })
            webView?.bridgeInterface?.shownCommentInputLiveData?.observe(listener.owner, Observer(){
                shownCommentInputObserver(this@IxmeRioShortformAdapter,this,it)
            })
            webView?.bridgeInterface?.writeCommentLiveData?.observe(listener.owner, Observer(){
                writeCommentObserver(this@IxmeRioShortformAdapter, it)
            })
            webView?.bridgeInterface?.shortsMuteLiveData?.observe(listener.owner, Observer(){
                shortsMuteObserver(this,this@IxmeRioShortformAdapter, it)
            })
            webView?.bridgeInterface?.shortsPauseLiveData?.observe(listener.owner, Observer(){
                shortsPauseObserver(this,this@IxmeRioShortformAdapter, it)
            })
            webView?.bridgeInterface?.shortsSeekToLiveData?.observe(listener.owner, Observer(){
                shortsSeekToObserver(this,this@IxmeRioShortformAdapter,it)
            })
            listener.eventVisiblePositions.observe(listener.owner, Observer(){
                visiblePositionObserver(this@IxmeRioShortformAdapter, this, cardParent, it)
            })
            listener.isVolumeMute.observe(listener.owner, Observer(){
                volumeMuteObserver(cardParent, this, it)
            })
        }

    }

    interface Binder{
        fun onBind(data:IxmeRioShortformData)
    }
    interface Recycler{
        fun onRecycled()
    }
    interface ViewDetector {
        fun onViewAttachedToWindow()
        fun onViewDetachedFromWindow()
    }
}
