package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal class IxmeRioShortformAdapter(
    private val listener: IxmeRioShortformAdapterListener
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
        /**
         * Equality decides identity here, so an item whose data changes counts as a different item
         * and DiffUtil reports a removal plus an insertion, not a change.
         */
        override fun areItemsTheSame(oldItem: IxmeRioShortformData, newItem: IxmeRioShortformData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: IxmeRioShortformData, newItem: IxmeRioShortformData): Boolean {
            return oldItem == newItem
        }
    }
) {

    companion object {

        private const val DETAIL_ITEM_TYPE = 0

        /**
         * View types for the card layouts used in the RecyclerView.
         */
        private const val CARD_ITEM_TYPE_0 = 10
        private const val CARD_ITEM_TYPE_1 = 11
        private const val CARD_ITEM_TYPE_2 = 12

        /**
         * View types for the detail layouts.
         */
        private const val DETAIL_ITEM_TYPE_LAYOUT = 20
        private const val DETAIL_ITEM_TYPE_LAYOUT_2 = 21

    }

    private var recyclerView: RecyclerView? = null




    private var detailSinglePlayerMode = IxmeRioShortformSinglePlayerStrategy.NONE
    private var innerAnyLodComponentVisible: Pair<IxmeRioShortformLodComponentType, Int>? = null

    private sealed interface HolderBind {
        object OnBind: HolderBind
        class OnRebind(val payloads: List<Any>): HolderBind
    }

    // Acts only when the value differs from the last one handled, so repeated emissions of the
    // same pair do nothing.
    private val anyItemLodComponentVisibleObserver = Observer<Pair<IxmeRioShortformLodComponentType, Int>?> { componentVisible ->
        if (innerAnyLodComponentVisible != componentVisible) {

            componentVisible?.let { (type, position) ->
                if (type == IxmeRioShortformLodComponentType.CONSTRAINTS) {
                    val visible = componentVisible.first == IxmeRioShortformLodComponentType.CONSTRAINTS

                    // Every item except the one at index position - 1 has playerDisplay set. For a
                    // position of 3, index 2 is skipped and is the one notified below.
                    listener.currentList?.forEachIndexed { index, data ->
                        if (index != position.minus(1)) {
                            data.playerDisplay = visible
                        }
                    }

                    // The "visible" payload reaches onBindViewHolder as a payload, so that row can
                    // update without a full rebind.
                    notifyItemChanged(position.minus(1), "visible")
                }

                // Under NONE this observer drives playback. Under TYPE_1 it only stops and
                // notifies the row with "imp_from_detail". Under TYPE_2 it does nothing.
                when (detailSinglePlayerMode) {
                    IxmeRioShortformSinglePlayerStrategy.NONE -> {
                        // The lookup is null for rows that are not laid out, so off-screen
                        // positions neither play nor stop.
                        val item = recyclerView?.findViewHolderForAdapterPosition(position)
                        if (item is CardBasePlayerViewHolder){
                            if (type == IxmeRioShortformLodComponentType.CONSTRAINTS) {
                                listener.onClickedPlay()
                                item.playVideo()
                            } else {
                                listener.onClickedStop()
                                item.stopVideo()
                            }
                        }
                        else if (item is DetailBasePlayerViewHolder){
                            if (type == IxmeRioShortformLodComponentType.CONSTRAINTS) {
                                listener.onClickedPlay()
                            } else {
                                listener.onClickedStop()
                            }
                        }
                    }
                    IxmeRioShortformSinglePlayerStrategy.TYPE_1 -> {
                        listener.onClickedStop()

                        notifyItemChanged(position, "imp_from_detail")
                    }
                    IxmeRioShortformSinglePlayerStrategy.TYPE_2 -> {}
                }

            } ?: kotlin.run {
                // Nothing is visible any more: stop the previously visible item.
                val position = innerAnyLodComponentVisible?.second ?: return@run
                recyclerView?.let {
                    it.findViewHolderForAdapterPosition(position)?.let { item ->
                        if (item is ChildPlayerViewHolder) {
                            listener.onClickedStop()
                            item.stopVideo()
                            item.mute()
                        }
                    }

                }
            }

            // This runs last, so the null branch above can still read the previous position before
            // it is overwritten.
            innerAnyLodComponentVisible = componentVisible
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isDetail(position)) {
            if (listener.isSquareLive())  DETAIL_ITEM_TYPE_LAYOUT else DETAIL_ITEM_TYPE_LAYOUT_2
        } else {
            // Only remainder 0 gives CARD_ITEM_TYPE_0: positions 0, 3 and 6 get it, and positions
            // 1, 2, 4 and 5 get CARD_ITEM_TYPE_1.
            return when (position % 3) {
                0 -> CARD_ITEM_TYPE_0
                else -> CARD_ITEM_TYPE_1
            }
        }
    }

    private fun isDetail(position: Int): Boolean {
        // While detailPosition is NO_POSITION, no row is a detail row.
        return position == listener.detailPosition && listener.detailPosition != RecyclerView.NO_POSITION
    }

    inner class CardType0HolderPlayer(itemView: View) : CardBasePlayerViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsCard0VideoParent),
        itemView.findViewById(R.id.holderShortsCard0VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsCard0VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsCard0VideoIxmeRioYoutubeParent),
        itemView.findViewById(R.id.holderShortsCard0VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsCard0VideoUserCount),
        itemView.findViewById(R.id.holderShortsCard0VideoTitle),
        itemView.findViewById(R.id.holderShortsCard0VideoDescription),
        itemView.findViewById(R.id.holderShortsCard0VideoUserParent),
        itemView.findViewById(R.id.holderShortsCard0VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsCard0VideoUserName)
    )

    inner class CardType1HolderPlayer(itemView: View) : CardBasePlayerViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsCard1VideoParent),
        itemView.findViewById(R.id.holderShortsCard1VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsCard1VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsCard1VideoIxmeRioYoutubeParent),
        itemView.findViewById(R.id.holderShortsCard1VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsCard1VideoUserCount),
        itemView.findViewById(R.id.holderShortsCard1VideoTitle),
        itemView.findViewById(R.id.holderShortsCard1VideoDescription),
        itemView.findViewById(R.id.holderShortsCard1VideoUserParent),
        itemView.findViewById(R.id.holderShortsCard1VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsCard1VideoUserName)
    ) {
        private val productParent = itemView.findViewById<View>(R.id.holderShortsCard1VideoProductParent)
        private val productThumbnail = itemView.findViewById<ImageView>(R.id.holderShortsCard1VideoProductThumbnail)
        private val productBrand = itemView.findViewById<TextView>(R.id.holderShortsCard1VideoProductBrand)
        private val productName = itemView.findViewById<TextView>(R.id.holderShortsCard1VideoProductDescription)
        private val productDiscount = itemView.findViewById<TextView>(R.id.holderShortsCard1VideoProductDiscount)
        private val productPrice = itemView.findViewById<TextView>(R.id.holderShortsCard1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            // Only the first product is shown; null when there are no products.
            val product = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(
                product,
                productParent,
                productBrand,
                productName,
                productDiscount,
                productPrice,
                productThumbnail
            )
        }
    }

    inner class CardType2HolderPlayer(itemView: View) : CardBasePlayerViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsCard2VideoParent),
        itemView.findViewById(R.id.holderShortsCard2VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsCard2VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsCard2VideoIxmeRioYoutubeParent),
        itemView.findViewById(R.id.holderShortsCard2VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsCard2VideoUserCount),
        itemView.findViewById(R.id.holderShortsCard2VideoTitle),
        itemView.findViewById(R.id.holderShortsCard2VideoDescription),
        itemView.findViewById(R.id.holderShortsCard2VideoUserParent),
        itemView.findViewById(R.id.holderShortsCard2VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsCard2VideoUserName)
    ) {
        private val productThumbnail = itemView.findViewById<ImageView>(R.id.holderShortsCard2VideoProductThumbnail)
        private val productCount = itemView.findViewById<TextView>(R.id.holderShortsCard2VideoProductCount)

        init {
            // 20 is converted to pixels for this view's context before rounding the corners.
            productThumbnail.setCornerRounded(20.toPx(itemView.context))
        }

        // Only items with more than one product show or hide the product count.
        private val visibleProductCountObserver = Observer<Boolean> { data ->
            val productCount = getItem(adapterPosition)?.shortsDetail?.productCount ?: 0L
            // With zero, one or a missing product count, visibility stays as onBind left it.
            if (productCount <= 1L) {
                return@Observer
            }
            this.productCount.visibility = if (data) View.VISIBLE else View.GONE
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            val count = data.shortsDetail?.productCount ?: 0L
            setCardType2View(product, count, productCount, productThumbnail)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // observeForever is not tied to a lifecycle, so each attach is paired with the removal
            // on detach to keep one registration per attached holder.
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }

    inner class DetailTypeHolderPlayer(itemView: View) : BasePlayerViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsDetailVideoParent),
        itemView.findViewById(R.id.holderShortsDetailVideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsDetailVideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsDetailVideoIxmeRioYoutubeParent),
        itemView.findViewById(R.id.holderShortsDetailVideoIxmeRioProgressBar)

    ) {
        private val webViewParent = itemView.findViewById<ViewGroup>(R.id.holderShortsDetailVideoIxmeRioWebViewParent)

        override fun onViewAttachedToWindow() {
            // After a detach, webView still points at a destroyed instance that is no longer a
            // child. Checking membership rather than null means every attach gets a fresh web
            // view. A null webView also gives -1 here.
            if (webViewParent.indexOfChild(webView) < 0) {
                webView = IxmeRioShortformWebView(itemView.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                webViewParent.addView(webView)
            }

            val data = getItem(adapterPosition) ?: return
            // The web view is set up before super runs.
            showWebViewComponent(webView, data, adapterPosition)

            super.onViewAttachedToWindow()
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()

            // The web view is destroyed before it is taken out of the parent, and the field keeps
            // the destroyed instance until the next attach replaces it.
            webView?.let {
                it.destroy()
            }

            if (webViewParent.indexOfChild(webView) >= 0) {
                webViewParent.removeView(webView)
            }
        }

        override var webView: IxmeRioShortformWebView? = null
    }
}
