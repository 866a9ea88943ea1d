package adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.garlatec.android.domain.dto.Review
import javax.inject.Inject
import reviewlist.ReviewListStore

/**
 * The goods' review list ([ReviewListStore.items]): each row shows the writer, the options bought
 * and the review's text; the rows shown are reported to [itemListener].
 */
class ReviewAdapter @Inject constructor(private val store: ReviewListStore) :
    RecyclerView.Adapter<ReviewAdapter.Holder>() {

    var itemListener: ReviewItemListener? = null

    /** A row: the writer in bold over the options and the text. */
    class Holder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val writer = TextView(row.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val option = TextView(row.context)
        val contents = TextView(row.context)

        init {
            row.orientation = LinearLayout.VERTICAL
            val padding = (16 * row.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            listOf(writer, option, contents).forEach(row::addView)
        }
    }

    private val listChanged = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

    fun getItem(position: Int): Any? = store.items.getOrNull(position)

    override fun getItemCount(): Int = store.items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        store.items.addOnListChangedCallback(listChanged)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        store.items.removeOnListChangedCallback(listChanged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val review = getItem(position) as? Review
        holder.writer.text = review?.writer
        val options = review?.goodsOption?.joinToString(", ")
        holder.option.text = options
        holder.option.visibility = if (options.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.contents.text = review?.contents
        itemListener?.onItemShown(position, itemCount)
    }
}
