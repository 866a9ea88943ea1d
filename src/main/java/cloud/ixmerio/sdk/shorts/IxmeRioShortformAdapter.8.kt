package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.common.extension.wordBreak
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import cloud.ixmerio.sdk.shorts.extension.currency
import cloud.ixmerio.sdk.shorts.extension.dot
import cloud.ixmerio.sdk.shorts.extension.percent

/**
 * Adapter for shortform cards; rows are diffed off the main thread through AsyncDifferConfig.
 */
internal class IxmeRioShortformAdapter constructor(
    private val listener: IxmeRioShortformAdapterListener
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(object :
    DiffUtil.ItemCallback<IxmeRioShortformData>() {
    override fun areItemsTheSame(
        oldItem: IxmeRioShortformData,
        newItem: IxmeRioShortformData
    ): Boolean {
        // Rows are matched by shortsId; areContentsTheSame then decides whether a matched row is
        // rebound.
        return oldItem.shortsId == newItem.shortsId
    }

    override fun areContentsTheSame(
        oldItem: IxmeRioShortformData,
        newItem: IxmeRioShortformData
    ): Boolean {
        // Full equality of the data objects, so any changed field causes a rebind.
        return oldItem == newItem
    }

}).build()) {

    companion object

    //-----------------
    // Base ViewHolder
    //-----------------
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

    // Shared holder base; subclasses supply the video and web view controls, and this class fills
    // product views and drives time updates to the web view.
    abstract inner class BaseViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), ViewDetector, Binder, Recycler {

        fun setCardType1View(
            product: IxmeRioShortformProductData?,
            productParent: View,
            productBrand: TextView?,
            productName: TextView,
            productDiscount: TextView,
            productPrice: TextView,
            productThumbnail: ImageView
        ) {
            // The fields below are reset even when product is null, so a recycled view never keeps
            // the previous item's text.
            productParent.isVisible = product != null

            productBrand?.text = product?.brand ?: ""
            if (product?.brand.isNullOrEmpty()) productBrand?.isGone =
                true else productBrand?.isVisible = true

            productName.text = product?.name ?: ""
            if (product?.name.isNullOrEmpty()) productName.isGone =
                true else productName.isVisible = true

            productDiscount.text = product?.discountRate?.percent(itemView.context) ?: ""
            // The discount shows only when the rate is non-null and non-zero and showPrice is
            // exactly true; a null showPrice hides it.
            if (product?.discountRate == null || product.discountRate == 0.0 || product.showPrice != true) productDiscount.isGone =
                true else productDiscount.isVisible = true

            productPrice.text = product?.discountPrice?.currency(
                context = itemView.context, currency = product?.currency
            ) ?: ""
            // The price shows only when discountPrice is set and showPrice is exactly true.
            if (product?.discountPrice == null || product.showPrice != true) productPrice.isGone =
                true else productPrice.isVisible = true

            if (product != null) {
                product.imageUrl?.let {
                    listener.requestManager.load(it).dontAnimate().optionalCenterCrop()
                        .into(productThumbnail)
                }
                    ?: productThumbnail.setImageResource(R.drawable.ic_short_form_rect_ffffff_ixmerio)
            } else {
                // With no product, resource 0 clears the thumbnail so a recycled holder shows no
                // stale image.
                productThumbnail.setImageResource(0)
            }
        }

        fun setCardType2View(
            product: IxmeRioShortformProductData?, count: Long, productCount: TextView, productThumbnail: ImageView
        ) {
            if (count > 1) {
                productCount.isVisible = true
                // Counts of 100 or more show "99+", e.g. 150 shows "99+" and 99 shows "99".
                productCount.text = if (count >= 100) "99+" else count.toString()
            } else {
                // A count of 1 or less uses isInvisible rather than isGone, so the badge keeps its
                // layout space.
                productCount.isInvisible = true
            }
            if (product != null) {
                productThumbnail.isVisible = true
                product.imageUrl?.let {
                    listener.requestManager.load(it).dontAnimate().optionalCenterCrop()
                        .into(productThumbnail)
                } ?: productThumbnail.setImageResource(R.drawable.ic_short_form_rect_ffffff_ixmerio)
            } else {
                // No product hides the thumbnail and clears it.
                productThumbnail.isGone = true
                productThumbnail.setImageResource(0)
            }
        }

        abstract fun initVideoPlayer()

        abstract val videoView: List<View>
        abstract var webView : IxmeRioShortformWebView?
        abstract fun setVideoMute()
        abstract fun setVideoUnmute()
        abstract fun setResizeMode()
        //--------------
        // videoControl
        //--------------
        abstract val duration: Double
        abstract val currentPosition: Double
        abstract val isPlaying: Boolean
        abstract val videoUrl : String?
        abstract fun playVideo()
        abstract fun pauseVideo()
        abstract fun releaseVideo()
        abstract fun seekTo(position: Long)

        private var checkedVideoDurationJob: Job? = null

        // Reports the current playback time to the web view and starts the periodic duration check
        fun startCheckedVideoDuration() {
            // Nothing is sent and no job starts while webView is null.
            adapterPosition.takeIf { webView != null && (it < itemCount || it == RecyclerView.NO_POSITION) }?.let {
                getItem(it)?.let { shortsItem ->
                    webView?.onVideoTimeUpdated(
                        IxmeRioShortformMessageOnVideoTimeUpdated(
                            srn = shortsItem.srn,
                            videoUrl = videoUrl, time = currentPosition / 1000
                        )
                    )
                    // Runs on the owner's lifecycleScope, so the loop ends with that scope; it
                    // reports every 1000 ms while active.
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

    }

    abstract inner class BasePlayerViewHolder constructor(
        itemView: View,
        protected val cardParent: View,
        protected val poster: ImageView,
        protected val video: IxmeRioExoPlayer,
        protected val youtubeParent: ViewGroup,
        protected val youtubeWebView : View?
    ) : BaseViewHolder(itemView) {


    }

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
            // Corner radii are given in dp and converted to pixels: 16 for the card and 14 for the
            // user thumbnail.
            cardParent.setCornerRounded(16.toPx(itemView.context))
            userThumbnail.setCornerRounded(14.toPx(itemView.context))
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)

            // A missing activity or view count is shown as 0.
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

            // userParent follows whether a brand exists, not whether its fields are filled.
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
            cardParent.setOnClickListener {
                // One new session id per click is passed both to the listener and to the detail
                // screen, so both share it.
                val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
                listener.onClickListener.invoke(data, adapterPosition,sessionId)

                IxmeRioShortformDetailTypeNormalActivity.startActivity(
                    context = it.context,
                    data = settingData.toLadingData(data.shortsId, sessionId, false),
                    handler = listener.handler,
                    isShuffle =  listener.isShuffleLiveData.value ?: false,
                    referrerId = listener.referrerLiveData.value
                )
            }


        }

        private val visibleViewCountObserver =
            Observer<Boolean> { visible ->
                userCountParent.isVisible = visible
            }

        /**
         * Re-reads the current item so the shared toggle only shows a title that onBind actually
         * filled; an empty title stays gone whatever the toggle says.
         */
        private val visibleTitleObserver =
            Observer<Boolean> { visible ->
                if (!getItem(adapterPosition)?.shortsDetail?.title.isNullOrEmpty()) {
                    title.isVisible = visible
                }
            }
        /**
         * Same rule as the title: an empty description stays gone when the toggle turns on.
         */
        private val visibleDescriptionObserver =
            Observer<Boolean> { visible ->
                if (!getItem(adapterPosition)?.shortsDetail?.description.isNullOrEmpty()) {
                    description.isVisible = visible
                }
            }

        /**
         * Brand visibility follows the toggle only for items that have a brand; without one,
         * userParent stays gone.
         */
        private val visibleBrandObserver =
            Observer<Boolean> { visible ->

                getItem(adapterPosition)?.shortsDetail?.let { detail ->
                    if (detail.brand != null) {
                        userParent.isVisible = visible
                    }
                }
            }

        private val backgroundColorObserver=
            Observer<Int> {
                poster.setBackgroundColor(it)
            }

        /**
         * observeForever is not tied to any lifecycle, so the matching removeObserver calls in
         * onViewDetachedFromWindow are the only place these observers are dropped; both lists must
         * stay in step.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleDescriptionLiveData.observeForever(visibleDescriptionObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)
            listener.backgroundColorLiveData.observeForever(backgroundColorObserver)
        }

        /**
         * Removes exactly the observers added on attach; each one added there needs its removal
         * here, or it keeps updating this holder's views.
         */
        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleDescriptionLiveData.removeObserver(visibleDescriptionObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
            listener.backgroundColorLiveData.removeObserver(backgroundColorObserver)
        }
    }

}
