package category

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garlatec.android.domain.dto.Goods
import goodslist.GoodsAdapter

/**
 * A fast-delivery category page's goods cells (the goods lists' [GoodsAdapter.GoodsHolder]: image,
 * market and name); [onNearEnd] runs when a cell near the end is bound, for the page to load its
 * next page.
 */
class CategoryGoodsAdapter(private val onNearEnd: () -> Unit) :
    ListAdapter<Goods, GoodsAdapter.GoodsHolder>(GoodsDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoodsAdapter.GoodsHolder(parent)

    override fun onBindViewHolder(holder: GoodsAdapter.GoodsHolder, position: Int) {
        holder.bind(getItem(position))
        if (position >= itemCount - PRELOAD_DISTANCE) onNearEnd()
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
