package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

class IxmeRioShortformAdapter(
    private val listener: IxmeRioShortformAdapterListener,
    internal val settingData: IxmeRioShortformRequiredSettingData,
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
            override fun areItemsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                // Items compare by full equality, so an item whose fields change counts as a
                // different item and is removed and inserted rather than rebound in place.
                return oldItem == newItem
            }

            // Identical to areItemsTheSame, so any item that matches as the same item also has
            // unchanged contents.
            override fun areContentsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Adds nothing to the base binding and only supplies this layout's view IDs.
     */
    inner class VerticalType0HolderPlayer constructor(itemView: View) : VerticalBasePlayerViewHolder(
        itemView = itemView,
        cardParent = itemView.findViewById(R.id.holderShortsVertical0VideoParent),
        poster = itemView.findViewById(R.id.holderShortsVertical0VideoIxmeRioPoster),
        video = itemView.findViewById(R.id.holderShortsVertical0VideoIxmeRioVideo),
        youtubeParent = itemView.findViewById(R.id.holderShortsVertical0VideoIxmeRioYoutubeParent),
        userCountParent = itemView.findViewById(R.id.holderShortsVertical0VideoUserCountParent),
        userCount = itemView.findViewById(R.id.holderShortsVertical0VideoUserCount),
        title = itemView.findViewById(R.id.holderShortsVertical0VideoTitle),
        userParent = itemView.findViewById(R.id.holderShortsVertical0VideoUserParent),
        userThumbnail = itemView.findViewById(R.id.holderShortsVertical0VideoUserThumbnail),
        userName = itemView.findViewById(R.id.holderShortsVertical0VideoUserName),
    ) {

    }

    inner class VerticalType1HolderPlayer constructor(itemView: View) : VerticalBasePlayerViewHolder(
        itemView = itemView,
        cardParent = itemView.findViewById(R.id.holderShortsVertical1VideoParent),
        poster = itemView.findViewById(R.id.holderShortsVertical1VideoIxmeRioPoster),
        video = itemView.findViewById(R.id.holderShortsVertical1VideoIxmeRioVideo),
        youtubeParent = itemView.findViewById(R.id.holderShortsVertical1VideoIxmeRioYoutubeParent),
        userCountParent = itemView.findViewById(R.id.holderShortsVertical1VideoUserCountParent),
        userCount = itemView.findViewById(R.id.holderShortsVertical1VideoUserCount),
        title = itemView.findViewById(R.id.holderShortsVertical1VideoTitle),
        userParent = itemView.findViewById(R.id.holderShortsVertical1VideoUserParent),
        userThumbnail = itemView.findViewById(R.id.holderShortsVertical1VideoUserThumbnail),
        userName = itemView.findViewById(R.id.holderShortsVertical1VideoUserName),
    ) {

        private val productParent = itemView.findViewById<View>(R.id.holderShortsVertical1VideoProductParent)
        private val productThumbnail = itemView.findViewById<ImageView>(R.id.holderShortsVertical1VideoProductThumbnail)
        private val productName = itemView.findViewById<TextView>(R.id.holderShortsVertical1VideoProductDescription)
        private val productDiscount = itemView.findViewById<TextView>(R.id.holderShortsVertical1VideoProductDiscount)
        private val productPrice = itemView.findViewById<TextView>(R.id.holderShortsVertical1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            // Only the first product is shown, and it is null when there is no detail or the
            // product list is empty.
            val product = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(product, productParent, null, productName, productDiscount, productPrice, productThumbnail)
        }
    }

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
            // Both radii go through toPx with the item view's context instead of being used as raw
            // pixel values.
            cardParent.setCornerRounded(12.toPx(itemView.context))
            userThumbnail.setCornerRounded(10.toPx(itemView.context))
        }

        /**
         * These holders have no web view.
         */
        override var webView: IxmeRioShortformWebView? = null

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)

            // A missing activity or view count is shown as 0.
            this.userCount.text = (data.activity?.viewCount ?: 0).dot(itemView.context)

            // INVISIBLE keeps the title's layout space when it is missing or empty.
            if ( data.shortsDetail?.title.isNullOrEmpty()) {
                title.visibility = View.INVISIBLE
            } else {
                title.visibility = View.VISIBLE
                title.text = data.shortsDetail?.title?.wordBreak()
            }

            // Plain let, not ?.let, so a null URL still enters the block and takes the placeholder
            // branch.
            data.shortsDetail?.brand?.imageUrl.let {
                if (it.isNullOrEmpty()) {
                    userThumbnail.visibility = View.GONE
                    // The placeholder is loaded even while hidden, replacing any image left from
                    // an earlier binding of this recycled holder.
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
                // One session id goes to both the listener and the detail screen, so both report
                // the same session.
                val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
                // adapterPosition is read at click time, so it reflects moves since binding.
                listener.onClickListener.invoke(data, adapterPosition, sessionId)
                // A missing shuffle value opens the detail screen with shuffle off.
                IxmeRioShortformDetailTypeNormalActivity.startActivity(
                    context = it.context,
                    data = settingData.toLadingData(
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

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // observeForever is not tied to a lifecycle, so every registration here must be undone
            // in onViewDetachedFromWindow, or a detached holder keeps receiving updates and stays
            // referenced.
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)
            listener.backgroundColorLiveData.observeForever(backgroundColorObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            // Removes exactly the four observers added on attach, keeping registrations balanced
            // across repeated attach and detach of a recycled holder.
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
            listener.backgroundColorLiveData.removeObserver(backgroundColorObserver)
        }

        private val visibleViewCountObserver = Observer<Boolean> {
            userCountParent.visibility = if (it) View.VISIBLE else View.GONE
        }

        /**
         * Only acts when the bound item has a title, so an empty title stays INVISIBLE as set in
         * onBind whatever the flag says.
         */
        private val visibleTitleObserver = Observer<Boolean> {
            getItem(adapterPosition)?.let { data ->
                if (!data.shortsDetail?.title.isNullOrEmpty()) {
                    title.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * A null brand leaves userParent as it is, so the flag only shows or hides a brand that
         * exists.
         */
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
