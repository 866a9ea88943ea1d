package holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that draws one item of type [T]. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
