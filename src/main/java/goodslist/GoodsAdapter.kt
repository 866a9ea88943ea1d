package goodslist

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlatec.android.domain.dto.Goods
import goods.GoodsViewModel
import javax.inject.Inject

/**
 * The cells of a goods list: each goods' image, market and name; the next page is asked for when
 * a cell near the end is bound. Image loading follows the screen ([onResume], [onPause]).
 */
class GoodsAdapter(private val viewModel: GoodsViewModel) : ListAdapter<Goods, GoodsAdapter.GoodsHolder>(GoodsDiff) {

    /** Makes a list's adapter over the screen's view model. */
    class Factory @Inject constructor() {

        fun create(viewModel: GoodsViewModel) = GoodsAdapter(viewModel)
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoodsHolder(parent)

    override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
        holder.bind(getItem(position))
        if (position >= itemCount - PRELOAD_DISTANCE) viewModel.loadMore()
    }

    /** The screen is in front again: images load again. */
    fun onResume() {
        recyclerView?.let { Glide.with(it).resumeRequests() }
    }

    /** The screen left the front: image loads wait until [onResume]. */
    fun onPause() {
        recyclerView?.let { Glide.with(it).pauseRequests() }
    }

    class GoodsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (4 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        },
    ) {
        private val image = ImageView(itemView.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * itemView.resources.displayMetrics.density).toInt())
        }

        private val market = TextView(itemView.context)

        private val name = TextView(itemView.context).apply { maxLines = 2 }

        init {
            (itemView as LinearLayout).apply {
                addView(image)
                addView(market)
                addView(name)
            }
        }

        fun bind(goods: Goods) {
            market.text = goods.market.name.orEmpty()
            name.text = goods.name
            Glide.with(image).load(goods.image).into(image)
        }
    }

    private object GoodsDiff : DiffUtil.ItemCallback<Goods>() {
        override fun areItemsTheSame(oldItem: Goods, newItem: Goods) = oldItem.sno == newItem.sno

        override fun areContentsTheSame(oldItem: Goods, newItem: Goods) = oldItem == newItem
    }

    private companion object {
        /** How many cells before the end the next page is asked for. */
        const val PRELOAD_DISTANCE = 6
    }
}
