package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.common.extension.wordBreak
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.shorts.extension.dot

/**
 * Feeds IxmeRioShortformData items into RecyclerView holders; each holder reads display options
 * from the listener's LiveData while it is attached to the window.
 */
class IxmeRioShortformAdapter(
    val listener: IxmeRioShortformAdapterListener,
    diffCallback: DiffUtil.ItemCallback<IxmeRioShortformData>
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(diffCallback) {
    inner class HorizontalType0HolderPlayer(itemView: View) : HorizontalBasePlayerViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsHorizontal0VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoIxmeRioYoutubeParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserCount),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoDetail),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoTitle),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserName)
    )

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
        private var webView: IxmeRioShortformWebView? = null

        init {
            // Corner radii are set once per holder, not on each bind. They are 12dp on the card
            // and 10dp on the thumbnail, converted to pixels.
            cardParent.setCornerRounded(12.toPx(itemView.context))
            userThumbnail.setCornerRounded(10.toPx(itemView.context))
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            // Items without activity data show a count of 0.
            userCount.text = (data.activity?.viewCount ?: 0).dot(itemView.context)
            // An empty title is made invisible, not gone, so it keeps its space in the layout; the
            // brand views below use gone instead.
            if (data.shortsDetail?.title.isNullOrEmpty()) {
                title.isInvisible = true
            } else {
                title.isVisible = true
                title.text = data.shortsDetail?.title?.wordBreak()
            }
            // Both the thumbnail and the name below are switched on this image URL alone. A brand
            // with a name but no image URL shows neither.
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
            // The listener is replaced on every bind, so a click always uses the item bound last.
            // One session id is made per click and shared by the callback and the launched screen.
            cardParent.setOnClickListener {
                val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
                listener.onClickListener.invoke(data, adapterPosition, sessionId)
                IxmeRioShortformDetailTypeNormalActivity.startActivity(
                    it.context,
                    settingData.toLadingData(data.shortsId, sessionId, false),
                    customerHandler = listener.handler,
                    shuffle = listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value)
            }
        }

        private val visibleViewCountObserver = Observer<Boolean> {
            userCountParent.isVisible = it
        }
        // dp heights are converted to pixels once, when the holder is created.
        private val heightTitleVisibleAndBrandVisible = 62.toPx(itemView.context).toInt()
        private val heightTitleVisibleAndBrandGone = 38.toPx(itemView.context).toInt()
        private val heightTitleGoneAndBrandVisible = 24.toPx(itemView.context).toInt()
        private val visibleTitleObserver = Observer<Boolean> {
            // Reads the item at the holder's current position instead of the one captured in
            // onBind. An empty title is never made visible by the toggle.
            val title = getItem(adapterPosition)?.shortsDetail?.title
            if (title.isNullOrEmpty()) {
                return@Observer
            }
            this.title.isVisible = it
            // Minimum height follows both flags. For example, title shown and brand hidden gives
            // 38dp; both shown gives 62dp.
            detailParent.minHeight = if (it) {
                if (listener.visibleBrandLiveData.value == true) heightTitleVisibleAndBrandVisible else heightTitleVisibleAndBrandGone
            } else {
                if (listener.visibleBrandLiveData.value == true) heightTitleGoneAndBrandVisible else heightTitleGoneAndBrandGone
            }
        }
        private val visibleBrandObserver = Observer<Boolean> {
            // A toggle is ignored for items that have no brand.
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

        override fun getWebView(): IxmeRioShortformWebView? {
            return webView
        }

        // observeForever is not tied to a lifecycle, so every observer added here must be removed
        // on detach. Otherwise detached holders keep receiving updates. LiveData delivers a value
        // it already holds right away, so current settings are applied on each attach.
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

        override fun setWebView(webView: IxmeRioShortformWebView?) {
            this.webView = webView
        }
    }

    inner class EmptyViewHolder(
        itemView: View,
        private val webViewParent: ViewGroup = itemView.findViewById(R.id.holderShortEmptyVideoIxmeRioWebViewParent)
    ) : BaseViewHolder(itemView, webViewParent) {

        private var webView: IxmeRioShortformWebView? = null
        override fun onBind(data: IxmeRioShortformData) {

        }

        override fun getWebView(): IxmeRioShortformWebView? {
            return webView
        }

        override fun setWebView(webView: IxmeRioShortformWebView?) {
            this.webView = webView
        }

        override fun onViewAttachedToWindow() {
            // indexOfChild returns -1 for null or for a WebView that is no longer a child. A fresh
            // WebView is created on the first attach and again after each detach.
            if (webViewParent.indexOfChild(getWebView()) < 0) {
                setWebView(IxmeRioShortformWebView(itemView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                })
                webViewParent.addView(getWebView())
            }
            // Without an item, showWebViewComponent and the super attach step are both skipped.
            val item = getItem(adapterPosition) ?: return
            showWebViewComponent(getWebView(), item, adapterPosition)
            super.onViewAttachedToWindow()
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            // The WebView is destroyed before it is removed. It is never reused, which is why
            // attach builds a new one.
            getWebView()?.destroy()
            if (webViewParent.indexOfChild(getWebView()) >= 0) {
                webViewParent.removeView(getWebView())
            }
        }

        /**
         * This holder has no video. The player methods do nothing and return null, zero, false or
         * empty, so callers can treat it like any other holder.
         */
        override fun getVideoUrl(): String? {
            return null
        }

        override fun seekTo(position: Long) {

        }

        override fun isPlaying(): Boolean {
            return false
        }

        override fun getVideoView(): List<View> {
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

        override fun getCurrentPosition(): Double {
            return 0.0
        }

        override fun getDuration(): Double {
            return 0.0
        }

        override fun onRecycled() {

        }
    }

    companion object
}
