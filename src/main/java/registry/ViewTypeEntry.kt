package registry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import holder.BaseViewHolder

/** How a list draws the items of one view type: [viewType] and the row it makes for them. */
sealed class ViewTypeEntry(val viewType: Int) {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /** Draws [item] into a row this entry made. */
    abstract fun bind(holder: RecyclerView.ViewHolder, item: Any)
}

/**
 * Rows inflated from the layout [layoutId] that show no item data; [onBind], when given, is called
 * with each row and its item, [onCreate] with each new row.
 */
class LayoutViewTypeEntry(
    @LayoutRes private val layoutId: Int,
    private val onCreate: ((RecyclerView.ViewHolder) -> Unit)?,
    private val onBind: ((RecyclerView.ViewHolder, Any) -> Unit)?,
    viewType: Int,
) : ViewTypeEntry(viewType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}
            .also { onCreate?.invoke(it) }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        onBind?.invoke(holder, item)
    }
}

/** Rows made by [factory], each drawing its item ([BaseViewHolder.bind]); [onCreate] sees each new row. */
class HolderViewTypeEntry<T>(
    private val factory: (ViewGroup) -> BaseViewHolder<T>,
    private val onCreate: ((BaseViewHolder<T>) -> Unit)?,
    viewType: Int,
) : ViewTypeEntry(viewType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        factory(parent).also { onCreate?.invoke(it) }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as BaseViewHolder<T>).bind(item as T)
    }
}
