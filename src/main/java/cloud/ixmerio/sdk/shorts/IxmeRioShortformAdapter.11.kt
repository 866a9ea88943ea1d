package cloud.ixmerio.sdk.shorts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

class IxmeRioShortformAdapter(private val listener: IxmeRioShortformAdapterListener) :
    ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        const val VIEW_TYPE_HORIZONTAL1 = 1
        const val VIEW_TYPE_HORIZONTAL2 = 2
        const val VIEW_TYPE_VERTICAL = 3
        const val VIEW_TYPE_CREATB = 4
        const val VIEW_TYPE_EMPTY = 5
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
            override fun areItemsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                val oldKey = oldItem.key
                val newKey = newItem.key
                // A null old key never matches, so keyless items are always treated as new rows.
                val sameId = oldKey?.sameAs(newKey) == true
                val sameTemp = oldItem.sameTempId(newItem)
                val sameFilter = oldItem.sameFilter(newItem)
                val sameDistributionPath = oldItem.sameDistributionPath(newItem)
                val sameUserProfile = oldItem.userProfileEquals(newItem)
                val sameTitle = oldItem.sameTitle(newItem)
                val sameContentId = oldItem.sameContentId(newItem)
                // Every field must match for the row to count as the same item.
                val result = sameId && sameTemp && sameFilter && sameDistributionPath && sameUserProfile && sameTitle && sameContentId

                return result
            }

            override fun areContentsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                // Always reporting equal contents means DiffUtil never sends a change-rebind; a
                // change in title, filter, profile or content id already makes areItemsTheSame
                // false, so it shows up as remove plus insert.
                return true
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item?.type) {
            IxmeRioCardType.TYPE_HORIZONTAL_NORMAL -> {
                // The same card type maps to a different layout depending on the listener's banner
                // mode, so a mode change needs a fresh layout pass to take effect.
                if (listener.getBannerMode().isLandscapeBanner()) {
                    VIEW_TYPE_CREATB
                } else {
                    VIEW_TYPE_VERTICAL
                }
            }
            IxmeRioCardType.TYPE_VERTICAL_1, IxmeRioCardType.TYPE_VERTICAL_ONLY_PRODUCT -> VIEW_TYPE_VERTICAL
            // Product-based layouts read the first product, so a card without products falls back
            // to the empty placeholder instead.
            IxmeRioCardType.TYPE_HORIZONTAL_1, IxmeRioCardType.TYPE_HORIZONTAL_ONLY_USER -> {
                val product = item.shortsDetail?.products
                if (product?.isNotEmpty() == true) {
                    VIEW_TYPE_HORIZONTAL1
                } else {
                    VIEW_TYPE_EMPTY
                }
            }
            IxmeRioCardType.TYPE_HORIZONTAL_2, IxmeRioCardType.TYPE_HORIZONTAL_ONLY_PRODUCT -> {
                val product = item.shortsDetail?.products
                if (product?.isNotEmpty() == true) {
                    VIEW_TYPE_HORIZONTAL2
                } else {
                    VIEW_TYPE_EMPTY
                }
            }
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            VIEW_TYPE_CREATB -> {
                val binding = InflateRowBannerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IxmeRioShortformShortsBannerCreateBViewHolder(binding)
            }
            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_shorts_empty, parent, false)
                IxmeRioShortformEmptyViewHolder(view)
            }
            VIEW_TYPE_VERTICAL -> {
                val verticalBinding = InflateRowShortsContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IxmeRioShortformVerticalPlayerViewHolder(verticalBinding)
            }
            VIEW_TYPE_HORIZONTAL1 -> {
                val horizontalView1 = LayoutInflater.from(parent.context).inflate(R.layout.inflate_row_shorts_horizontal_type1_content, parent, false)
                HorizontalType1HolderPlayer(horizontalView1)
            }
            VIEW_TYPE_HORIZONTAL2 -> {
                val horizontalView2 = LayoutInflater.from(parent.context).inflate(R.layout.inflate_row_shorts_horizontal_type2_content, parent, false)
                HorizontalType2HolderPlayer(horizontalView2)
            }
            else ->  {
                val verticalBinding = InflateRowShortsContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IxmeRioShortformVerticalPlayerViewHolder(verticalBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            when (holder) {
                is IxmeRioShortformVerticalPlayerViewHolder -> {
                    holder.onBind(item)
                }
                is HorizontalBasePlayerViewHolder -> {
                    holder.onBind(item)
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // A null key hashes to 0, so every keyless row gets the same id.
        return getItem(position)?.key?.key.hashCode().toLong()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Recycler)?.onRecycled()
    }

    var isResumed : Boolean = false
        private set

    interface Recycler {
        fun onRecycled()
    }

    /**
     * Holds the views shared by both horizontal layouts and keeps the product-count observer
     * registered only while the card is shown.
     */
    abstract inner class HorizontalBasePlayerViewHolder(
        itemView: View,
        playerParent: View,
        playerPoster: ImageView,
        playerView: IxmeRioExoPlayer,
        playerYoutubeParent: ViewGroup,
        countParent: View,
        countText: TextView,
        detailParent: ConstraintLayout,
        titleText: TextView,
        userParent: View,
        userThumbnail: ImageView,
        userNameText: TextView,
    ) :  RecyclerView.ViewHolder(itemView), Recycler {
        protected val playerParent: View = playerParent
        protected val playerPoster: ImageView = playerPoster
        protected val playerView: IxmeRioExoPlayer = playerView
        protected val playerYoutubeParent: ViewGroup = playerYoutubeParent
        private val countParent: View = countParent
        private val countText: TextView = countText
        private val detailParent: ConstraintLayout = detailParent
        private val titleText: TextView = titleText
        private val userParent: View = userParent
        private val userThumbnail: ImageView = userThumbnail
        private val userNameText: TextView = userNameText
        /**
         * Shows the LiveData value through the SDK currency formatter.
         */
        private val userCountObserver = Observer<Long> {
            countText.text = IxmeRioSdk.getCurrencyFormat(it)
        }

        /**
         * Subclasses must call super so the shared views are filled and the observer stays
         * registered.
         */
        @CallSuper
        open fun onBind(data: IxmeRioShortformData) {
            val shortsDetail = data.shortsDetail

            // For "content" items no view is touched, so the card keeps whatever state the last
            // reset left it in.
            if (shortsDetail?.itemType == "content") {
                return
            }

            // A missing count is treated as 0, so the badge and its observer are used only for
            // more than one product.
            if ((shortsDetail?.productCount ?: 0L) > 1) {
                countParent.visibility = View.VISIBLE
                // LiveData ignores a second registration of the same observer, so this and the
                // attach hook do not stack.
                this@IxmeRioShortformAdapter.listener.getVisibleProductCountLiveData().observeForever(userCountObserver)
            } else {
                countParent.visibility = View.GONE
            }

            detailParent.visibility = View.VISIBLE

            titleText.text = shortsDetail?.title

            val userProfileInfo = shortsDetail?.userProfileInfo
            // Only a profile that exists and reports empty hides the row; a null profile still
            // shows it with no name.
            if (userProfileInfo?.isEmpty() == true) {
                userParent.visibility = View.GONE
            } else {
                userParent.visibility = View.VISIBLE
                userNameText.text = userProfileInfo?.name
                userProfileInfo?.image?.let {
                    com.bumptech.glide.Glide.with(userThumbnail.context)
                        .load(it)
                        .into(userThumbnail)
                }
            }
        }

        /**
         * Subclasses that add observers must call super so the shared observer is registered too.
         */
        @CallSuper
        open fun onViewAttachedToWindow() {

            listener.getVisibleProductCountLiveData().observeForever(userCountObserver)
        }

        /**
         * Calling super keeps removal symmetric with the attach hook.
         */
        @CallSuper
        open fun onViewDetachedFromWindow() {

            listener.getVisibleProductCountLiveData().removeObserver(userCountObserver)
            // Detaching the player from the view keeps an off-screen card from holding or
            // rendering playback.
            playerView.player = null
        }

        /**
         * Clears the fields onBind may skip, such as for "content" items, before the holder is
         * reused.
         */
        @CallSuper
        override fun onRecycled() {
            countParent.visibility = View.GONE
            titleText.text = ""
            userNameText.text = ""
            listener.getVisibleProductCountLiveData().removeObserver(userCountObserver)
        }

        /**
         * Uses the layout position, which can differ from the adapter position while updates are
         * pending.
         */
        fun adapterPosition() = layoutPosition

        protected fun getItem(): IxmeRioShortformData? {
            return getItem(adapterPosition())
        }
    }


    inner class HorizontalType1HolderPlayer(itemView: View) : HorizontalBasePlayerViewHolder(
        itemView = itemView,
        playerParent = itemView.findViewById(R.id.holderShortsHorizontal1VideoParent),
        playerPoster = itemView.findViewById(R.id.holderShortsHorizontal1VideoIxmeRioPoster),
        playerView = itemView.findViewById(R.id.holderShortsHorizontal1VideoIxmeRioVideo),
        playerYoutubeParent = itemView.findViewById(R.id.holderShortsHorizontal1VideoIxmeRioYoutubeParent),
        countParent = itemView.findViewById(R.id.holderShortsHorizontal1VideoUserCountParent),
        countText = itemView.findViewById(R.id.holderShortsHorizontal1VideoUserCount),
        detailParent = itemView.findViewById(R.id.holderShortsHorizontal1VideoDetail),
        titleText = itemView.findViewById(R.id.holderShortsHorizontal1VideoTitle),
        userParent = itemView.findViewById(R.id.holderShortsHorizontal1VideoUserParent),
        userThumbnail = itemView.findViewById(R.id.holderShortsHorizontal1VideoUserThumbnail),
        userNameText = itemView.findViewById(R.id.holderShortsHorizontal1VideoUserName),
    ) {
        private val productParent: View = itemView.findViewById(R.id.holderShortsHorizontal1VideoProductParent)
        private val productThumbnail: ImageView = itemView.findViewById(R.id.holderShortsHorizontal1VideoProductThumbnail)
        private val productName: TextView = itemView.findViewById(R.id.holderShortsHorizontal1VideoProductDescription)
        private val productDiscount: TextView = itemView.findViewById(R.id.holderShortsHorizontal1VideoProductDiscount)
        private val productPrice: TextView = itemView.findViewById(R.id.holderShortsHorizontal1VideoProductPrice)


        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            // Only the first product is shown; an empty list passes null.
            val item = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(item, productParent, null, productName, productDiscount, productPrice, productThumbnail)
        }
    }


    inner class HorizontalType2HolderPlayer(itemView: View) : HorizontalBasePlayerViewHolder(
        itemView = itemView,
        playerParent = itemView.findViewById(R.id.holderShortsHorizontal2VideoParent),
        playerPoster = itemView.findViewById(R.id.holderShortsHorizontal2VideoIxmeRioPoster),
        playerView = itemView.findViewById(R.id.holderShortsHorizontal2VideoIxmeRioVideo),
        playerYoutubeParent = itemView.findViewById(R.id.holderShortsHorizontal2VideoIxmeRioYoutubeParent),
        countParent = itemView.findViewById(R.id.holderShortsHorizontal2VideoUserCountParent),
        countText = itemView.findViewById(R.id.holderShortsHorizontal2VideoUserCount),
        detailParent = itemView.findViewById(R.id.holderShortsHorizontal2VideoDetail),
        titleText = itemView.findViewById(R.id.holderShortsHorizontal2VideoTitle),
        userParent = itemView.findViewById(R.id.holderShortsHorizontal2VideoUserParent),
        userThumbnail = itemView.findViewById(R.id.holderShortsHorizontal2VideoUserThumbnail),
        userNameText = itemView.findViewById(R.id.holderShortsHorizontal2VideoUserName),
    ) {
        private val productThumbnail: ImageView = itemView.findViewById(R.id.holderShortsHorizontal2VideoProductThumbnail)
        private val productCount: TextView = itemView.findViewById(R.id.holderShortsHorizontal2VideoProductCount)

        // The product count badge only toggles for items with more than one product
        private val visibleProductCountObserver = Observer<Boolean> {
            val item = getItem(adapterPosition)
            // A missing count counts as 0, so single-product cards ignore visibility updates.
            if ((item?.shortsDetail?.productCount ?: 0L) <= 1) {
                return@Observer
            }
            if (it) {
                productCount.visibility = View.VISIBLE
            } else {
                productCount.visibility = View.GONE
            }
        }

        init {
            // The corner radius does not depend on data, so it is set once per holder instead of
            // on every bind.
            productThumbnail.setCornerRounded(18.toPx(itemView.context))
        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)

            val shortsProduct = data.shortsDetail?.products?.firstOrNull()
            // A missing count is passed as 0.
            val count = data.shortsDetail?.productCount ?: 0L
            setCardType2View(shortsProduct, count, productCount, productThumbnail)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()

            // Registered after super so both observers are active while the card is on screen.
            this@IxmeRioShortformAdapter.listener.getVisibleProductCountLiveData().observeForever(visibleProductCountObserver)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()

            // Removed on detach so a card no longer shown stops reacting to visibility changes.
            this@IxmeRioShortformAdapter.listener.getVisibleProductCountLiveData().removeObserver(visibleProductCountObserver)
        }
    }



}
