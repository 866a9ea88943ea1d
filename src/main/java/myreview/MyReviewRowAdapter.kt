package myreview

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A my-review page's rows: each item shows a title (the goods), its options and a body through
 * [bind], and a tap hands the item to [onClick]. [onLastShown] runs when the last row is shown, for
 * the page to load its next page.
 */
class MyReviewRowAdapter<T>(
    private val bind: (T) -> Triple<String?, String?, String?>,
    private val onClick: (T) -> Unit,
    private val onLastShown: () -> Unit,
) : RecyclerView.Adapter<MyReviewRowAdapter.Holder>() {

    /** A row: the title in bold over the options and the body, one under the other. */
    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val title = TextView(row.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val option = TextView(row.context)
        val body = TextView(row.context)

        init {
            row.orientation = LinearLayout.VERTICAL
            val padding = (16 * row.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            listOf(title, option, body).forEach(row::addView)
        }
    }

    private val items = mutableListOf<T>()

    val lastItem: T? get() = items.lastOrNull()

    /** Adds the next page of items ([clear] first for the first page). */
    fun add(page: List<T>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(page)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val (title, option, body) = bind(item)
        holder.title.text = title
        holder.option.text = option
        holder.option.visibility = if (option.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.body.text = body
        holder.body.visibility = if (body.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onClick(item) }
        if (position == items.size - 1) onLastShown()
    }
}
