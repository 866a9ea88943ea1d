package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData

/**
 * View types are the items' componentId values, and each holder is a BaseViewHolder that talks to
 * its web view through LiveData observers registered while it is attached to the window.
 */
internal class IxmeRioShortformAdapter :
    ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * One listener is shared by every holder of this adapter, so a value set on one of its
     * LiveData reaches every attached holder.
     */
    private val listener = IxmeRioShortformAdapterListener()

    /**
     * Also shared by all holders; each attached holder forwards changes to its own web view.
     */
    private val isBackgroundLiveData = MutableLiveData<Boolean>()

    /**
     * A null response, result or shorts list submits an empty list, which clears the adapter. With
     * useWrapperLogic the shorts are converted by toShortformDataList() first; otherwise they are
     * submitted as they are.
     */
    fun submitData(data: IxmeRioShortformResponse?, useWrapperLogic: Boolean) {
        if(useWrapperLogic.not()) {
            return submitList(data?.result?.shorts ?: mutableListOf())
        }
        submitList(data?.result?.shorts?.toShortformDataList()?.toMutableList() ?: mutableListOf())
    }

    override fun getItemViewType(position: Int): Int {
        // Holders are recycled per componentId, so only items with the same componentId share a
        // holder type.
        return getItem(position).componentId
    }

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

    /**
     * Inner so holders can reach the adapter's listener and isBackgroundLiveData. Every
     * observeForever in onViewAttachedToWindow has a matching removeObserver in
     * onViewDetachedFromWindow. The observers are vals, so the instance removed is the one added.
     * Without the removal, a recycled holder would keep receiving updates and send duplicate
     * requests.
     */
    internal abstract inner class BaseViewHolder(view: View) :
        RecyclerView.ViewHolder(view), ViewDetector, Binder, Recycler {

        abstract fun getVideoView(): List<View>
        abstract fun getWebView(): IxmeRioShortformWebView?

        override fun onViewAttachedToWindow() {
            // Video views start hidden with no running animation on both attach and detach.
            getVideoView().forEach {
                it.visibility = View.INVISIBLE
            }
            getVideoView().forEach {
                it.clearAnimation()
            }
            // The bridge observers below are registered on the web view as it stands after
            // initWebViewComponent().
            initWebViewComponent()
            getWebView()?.bridgeInterface?.clientInitializedLiveData?.observeForever(
                clientInitializedObserver
            )
            getWebView()?.bridgeInterface?.shortsInitializedLiveData?.observeForever(
                shortsInitializedObserver
            )
            getWebView()?.bridgeInterface?.shortsRemovedLiveData?.observeForever(
                shortsRemovedObserver
            )
            getWebView()?.bridgeInterface?.shortsPauseLiveData?.observeForever(
                shortsPauseObserver
            )
            getWebView()?.bridgeInterface?.shortsMuteLiveData?.observeForever(
                shortsMuteObserver
            )
            getWebView()?.bridgeInterface?.shortsSeekToLiveData?.observeForever(
                shortsSeekToObserver
            )
            getWebView()?.bridgeInterface?.enableSwipeDownLiveData?.observeForever(
                enableSwipeDownObserver
            )
            getWebView()?.bridgeInterface?.showCommentInputLiveData?.observeForever(
                showCommentInputObserver
            )
            getWebView()?.bridgeInterface?.focusCommentInputLiveData?.observeForever(
                focusCommentInputObserver
            )
            getWebView()?.bridgeInterface?.writeCommentLiveData?.observeForever(
                writeCommentObserver
            )
            getWebView()?.bridgeInterface?.productDataLiveData?.observeForever(productDataObserver)
            getWebView()?.bridgeInterface?.bannerDataLiveData?.observeForever(bannerDataObserver)
            getWebView()?.bridgeInterface?.onEventLiveData?.observeForever(onEventDataObserver)
            getWebView()?.bridgeInterface?.shareDataLiveData?.observeForever(shareDataObserver)
            getWebView()?.bridgeInterface?.shareUrlLiveData?.observeForever(shareUrlObserver)
            getWebView()?.observeForever()
            // observeForever delivers the current value at once if one is set, so each of these
            // observers sends its request to the web view on attach.
            listener.radiusLiveData.observeForever(radiusObserver)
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
        }

        /**
         * Once the client reports it is initialized, pushes the complete current state in one
         * pass. Null values fall back to false or 0, and null radius, positions and comment are
         * passed through as null.
         */
        private val clientInitializedObserver: Observer<IxmeRioShortformInitializedData> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendRequestSetRadius(
                    listener.radiusLiveData.value
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetPlayIndexes(
                    listener.playablePositionLiveData.value,
                    listener.visiblePositionLiveData.value
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetVolumeMute(
                    listener.volumeMuteLiveData.value ?: false
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetBackPressed(
                    listener.onBackPressedLiveData.value ?: false
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetConfigurationChanged(
                    listener.configurationChangedLiveData.value ?: false
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetComment(
                    listener.commentLiveData.value
                )
            )
            // Sent only while the comment input is shown.
            if (listener.shownCommentInputLiveData.value == true) {
                getWebView()?.bridgeInterface?.sendRequest(
                    IxmeRioShortformSendKeyboardVisibilityChanged(
                        true, listener.keyboardHeightLiveData.value ?: 0,
                        listener.commentInputHeightLiveData.value ?: 0
                    )
                )
            }

            // Enabled only when this holder's position is in the visible list. A null list gives
            // false. For example, visible [2, 3] gives true at position 3 and false at position 4.
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetEnableSwipeDown(
                    listener.visiblePositionLiveData.value.let { playablePositions ->
                        playablePositions?.any { index ->
                            adapterPosition == index
                        }
                    } ?: false
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetAttachedToWindow(
                    listener.attachedToWindowLiveData.value ?: false
                )
            )
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetDetachedToWindow(
                    listener.detachedToWindowLiveData.value ?: false
                )
            )
            // Always sent. A null shown flag gives false, and null heights give 0.
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendKeyboardVisibilityChanged(
                    listener.shownCommentInputLiveData.value ?: false,
                    listener.keyboardHeightLiveData.value ?: 0,
                    listener.commentInputHeightLiveData.value ?: 0
                )
            )
        }

        /**
         * Every holder publishes the metadata, but only the holder at the first playable position
         * claims it. For example, with playable [4, 5] only position 4 sets initializedByMe and
         * calls onInitialized. Null metadata is ignored.
         */
        private val shortsInitializedObserver: Observer<IxmeRioShortformMetaData?> = Observer {
            it?.also { data ->
                listener.initializedLiveData.setValue(it)
                if (adapterPosition == listener.playablePositionLiveData.value?.firstOrNull()) {
                    initializedByMe = true
                    listener.initializedBy.value = data
                    listenerWeakRef.get()?.onInitialized(data)
                }
            }
        }

        /**
         * onRemoved fires only on the holder that claimed the initialization. Clearing the flag
         * makes it fire once per claim.
         */
        private val shortsRemovedObserver: Observer<IxmeRioShortformMetaData?> = Observer {
            it?.also { data ->
                if (initializedByMe) {
                    initializedByMe = false
                    listenerWeakRef.get()?.onRemoved(data)
                }
            }
        }

        private val shortsPauseObserver: Observer<IxmeRioShortformReceiveSetVideoPause> =
            Observer {
                // Callbacks go through a weak reference; if its target is gone, the event is
                // dropped.
                listenerWeakRef.get()?.onPause(
                    IxmeRioShortformMetaData(
                        shortsId = it.shortsId,
                        streamId = it.streamId
                    )
                )
            }

        private val shortsMuteObserver: Observer<IxmeRioShortformReceiveSetVideoMute> = Observer {
            listenerWeakRef.get()?.onSetVolumeMute(it.isMute)
        }

        private val shortsSeekToObserver: Observer<IxmeRioShortformReceiveSetVideoSeekTime> =
            Observer {
                listenerWeakRef.get()?.onSeekTo(
                    it.seekTime,
                    IxmeRioShortformMetaData(
                        shortsId = it.shortsId,
                        streamId = it.streamId
                    )
                )
            }

        private val enableSwipeDownObserver: Observer<Boolean?> = Observer {
            listenerWeakRef.get()?.onEnableSwipeDown(it)
        }

        private val showCommentInputObserver: Observer<Boolean?> = Observer {
            listenerWeakRef.get()?.onShowCommentInput()
        }

        private val focusCommentInputObserver: Observer<Boolean?> = Observer {
            listenerWeakRef.get()?.onFocusCommentInput()
        }

        private val writeCommentObserver: Observer<Boolean?> = Observer {
            listenerWeakRef.get()?.onWriteComment()
        }

        private val productDataObserver: Observer<Pair<IxmeRioShortformIdentifier?, IxmeRioShortformProductData?>> =
            Observer {
                // Without an identifier from the web side, the holder's adapterPosition is used.
                // That value is RecyclerView.NO_POSITION (-1) when the holder has no position.
                listenerWeakRef.get()?.onProductClick(
                    it.first ?: IxmeRioShortformIdentifier(adapterPosition),
                    it.second
                )
            }

        private val bannerDataObserver: Observer<Pair<IxmeRioShortformIdentifier?, String?>> =
            Observer {
                listenerWeakRef.get()?.onBannerClicked(
                    it.first ?: IxmeRioShortformIdentifier(adapterPosition),
                    it.second
                )
            }

        private val onEventDataObserver: Observer<IxmeRioShortformOnEventData> = Observer {
            listenerWeakRef.get()?.onEvent(it.eventName, it.eventData)
        }

        private val shareDataObserver: Observer<Pair<Context?, IxmeRioShortformShareData?>> =
            Observer {
                listenerWeakRef.get()?.onShare(it.first, it.second)
            }

        private val shareUrlObserver: Observer<Pair<Context?, String?>> = Observer {
            listenerWeakRef.get()?.onShareUrl(
                it.first,
                it.second
            )
        }

        private val radiusObserver: Observer<Float?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(IxmeRioShortformSendRequestSetRadius(it))
        }

        /**
         * Play indexes are always sent as a pair. The visible list is read from the listener, so
         * changing one list keeps the other in the request.
         */
        private val playablePositionObserver: Observer<List<Int>?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetPlayIndexes(
                    it,
                    listener.visiblePositionLiveData.value
                )
            )
        }

        /**
         * Keeps the playable list when the visible list changes.
         */
        private val visiblePositionObserver: Observer<List<Int>> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetPlayIndexes(
                    listener.playablePositionLiveData.value,
                    it
                )
            )
            // Same rule as the initial swipe-down request: true only when this position is
            // visible.
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetEnableSwipeDown(
                    it.indexOf(adapterPosition) > -1
                )
            )
        }

        private val commentObserver: Observer<String?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(IxmeRioShortformSendSetComment(it))
        }

        /**
         * A null value sends nothing. Heights default to 0.
         */
        private val shownCommentInputObserver: Observer<Boolean?> = Observer {
            it?.let {
                getWebView()?.bridgeInterface?.sendRequest(
                    IxmeRioShortformSendKeyboardVisibilityChanged(
                        it, listener.keyboardHeightLiveData.value ?: 0,
                        listener.commentInputHeightLiveData.value ?: 0
                    )
                )

            }
        }

        /**
         * Combines the new keyboard height with the current comment input height and shown flag. A
         * null height sends nothing.
         */
        private val keyboardHeightObserver: Observer<Int?> = Observer {
            var commentInputHeight = listener.commentInputHeightLiveData.value
            it?.let {
                getWebView()?.bridgeInterface?.sendRequest(
                    IxmeRioShortformSendKeyboardVisibilityChanged(
                        listener.shownCommentInputLiveData.value ?: false, it,
                        commentInputHeight ?: 0
                    )
                )
            }
        }

        /**
         * Combines the new comment input height with the current keyboard height. For example,
         * with keyboard 300 and input 56 the request carries (shown, 300, 56). A null input height
         * sends nothing.
         */
        private val commentInputHeightObserver: Observer<Int?> = Observer {
            var selfHeight = listener.keyboardHeightLiveData.value
            it?.let {
                getWebView()?.bridgeInterface?.sendRequest(
                    IxmeRioShortformSendKeyboardVisibilityChanged(
                        listener.shownCommentInputLiveData.value ?: false, selfHeight ?: 0,
                        it
                    )
                )
            }
        }

        /**
         * Null values become false in this and the following requests.
         */
        private val volumeMuteObserver: Observer<Boolean?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetVolumeMute(
                    it ?: false
                )
            )
        }

        private val onBackPressedObserver: Observer<Boolean?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetBackPressed(
                    it ?: false
                )
            )
        }

        private val attachedToWindowObserver: Observer<Boolean?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetAttachedToWindow(
                    it ?: false
                )
            )
        }
        private val detachedToWindowObserver: Observer<Boolean?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetDetachedToWindow(
                    it ?: false
                )
            )
        }

        private val configurationChangedObserver: Observer<Boolean?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetConfigurationChanged(
                    it ?: false
                )
            )
        }

        private val isBackgroundObserver: Observer<Boolean?> = Observer {
            getWebView()?.bridgeInterface?.sendRequest(
                IxmeRioShortformSendSetIsBackground(
                    it ?: false
                )
            )
        }

        /**
         * Mirrors onViewAttachedToWindow. getWebView() must return the same instance here as it
         * did at attach; otherwise the bridge observers of the earlier web view stay registered.
         */
        override fun onViewDetachedFromWindow() {
            getVideoView().forEach {
                it.visibility = View.INVISIBLE
            }
            getVideoView().forEach {
                it.clearAnimation()
            }
            detachWebViewComponent()
            getWebView()?.bridgeInterface?.clientInitializedLiveData?.removeObserver(
                clientInitializedObserver
            )
            getWebView()?.bridgeInterface?.shortsInitializedLiveData?.removeObserver(
                shortsInitializedObserver
            )
            getWebView()?.bridgeInterface?.shortsRemovedLiveData?.removeObserver(shortsRemovedObserver)
            getWebView()?.bridgeInterface?.shortsPauseLiveData?.removeObserver(shortsPauseObserver)
            getWebView()?.bridgeInterface?.shortsMuteLiveData?.removeObserver(shortsMuteObserver)
            getWebView()?.bridgeInterface?.shortsSeekToLiveData?.removeObserver(shortsSeekToObserver)
            getWebView()?.bridgeInterface?.enableSwipeDownLiveData?.removeObserver(
                enableSwipeDownObserver
            )
            getWebView()?.bridgeInterface?.showCommentInputLiveData?.removeObserver(
                showCommentInputObserver
            )
            getWebView()?.bridgeInterface?.focusCommentInputLiveData?.removeObserver(
                focusCommentInputObserver
            )
            getWebView()?.bridgeInterface?.writeCommentLiveData?.removeObserver(writeCommentObserver)
            getWebView()?.bridgeInterface?.productDataLiveData?.removeObserver(productDataObserver)
            getWebView()?.bridgeInterface?.bannerDataLiveData?.removeObserver(bannerDataObserver)

            getWebView()?.bridgeInterface?.onEventLiveData?.removeObserver(onEventDataObserver)
            getWebView()?.bridgeInterface?.shareDataLiveData?.removeObserver(shareDataObserver)
            getWebView()?.bridgeInterface?.shareUrlLiveData?.removeObserver(shareUrlObserver)

            // Pairs with getWebView()?.observeForever() in onViewAttachedToWindow.
            getWebView()?.removeObserver()

            // Removing these is what stops a detached holder from reacting to the shared listener.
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

            // Pairs with the registration on the adapter-wide isBackgroundLiveData.
            isBackgroundLiveData.removeObserver(isBackgroundObserver)

        }
    }
}
