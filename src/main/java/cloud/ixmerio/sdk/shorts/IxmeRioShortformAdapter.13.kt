package cloud.ixmerio.sdk.shorts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal class IxmeRioShortformAdapter(
    private val listener: IxmeRioShortformAdapterListener,
    ): ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(diff) {

    interface ViewDetector {
        fun onViewAttachedToWindow()
        fun onViewDetachedFromWindow()
    }

    inner class VerticalType2HolderPlayer(itemView: View) :
        VerticalBasePlayerViewHolder(
            itemView = itemView,
            videoParent = itemView.findViewById(R.id.holderShortsVertical2VideoParent),
            videoPoster = itemView.findViewById(R.id.holderShortsVertical2VideoIxmeRioPoster),
            exoPlayerView = itemView.findViewById(R.id.holderShortsVertical2VideoIxmeRioVideo),
            youtubeParent = itemView.findViewById(R.id.holderShortsVertical2VideoIxmeRioYoutubeParent),
            userCountParent = itemView.findViewById(R.id.holderShortsVertical2VideoUserCountParent),
            userCount = itemView.findViewById(R.id.holderShortsVertical2VideoUserCount),
            title = itemView.findViewById(R.id.holderShortsVertical2VideoTitle),
            userParent = itemView.findViewById(R.id.holderShortsVertical2VideoUserParent),
            userThumbnail = itemView.findViewById(R.id.holderShortsVertical2VideoUserThumbnail),
            userName = itemView.findViewById(R.id.holderShortsVertical2VideoUserName),
        ) {
        private val productThumbnail: ImageView = itemView.findViewById(R.id.holderShortsVertical2VideoProductThumbnail)
        private val productCount: TextView = itemView.findViewById(R.id.holderShortsVertical2VideoProductCount)

        init {
            // 18 dp is converted to pixels. It is set once here because the holder's views are
            // reused across binds.
            productThumbnail.setCornerRounded(18.toPx(itemView.context))
        }
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            // Only the first product is shown. This is null when the list is empty or absent.
            val ixmeRioShortformProductData = data.shortsDetail?.products?.firstOrNull()
            // A missing detail or count counts as 0.
            val productCountValue = data.shortsDetail?.productCount ?: 0L
            setCardType2View(ixmeRioShortformProductData, productCountValue, productCount, productThumbnail)
        }

        // Shows the product count badge only when there is more than one product
        private val visibleProductCountObserver: Observer<Boolean> = Observer { isVisible ->
            val productCountValue = getItem(adapterPosition)?.shortsDetail?.productCount ?: 0L
            // With one product or fewer, the visibility set during binding is left as it is.
            if(productCountValue <= 1) return@Observer
            productCount.visibility = if(isVisible) View.VISIBLE else View.GONE
        }

        /**
         * observeForever has no lifecycle owner, so it is only added while the view is attached
         * and is removed on detach. A recycled holder then never keeps observers from an earlier
         * attach.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)
        }
        /**
         * Without this removal the observer would stay registered and keep changing this holder's
         * badge after it leaves the window.
         */
        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }

}
