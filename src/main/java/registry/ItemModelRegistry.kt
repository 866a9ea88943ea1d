package registry

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * The view types of a list: each item class is drawn by its entry ([entriesByClass]), each view
 * type made by its entry ([entriesByViewType]); [nextViewType] is the next free view type.
 * [build] makes the list's adapter.
 */
class ItemModelRegistry<T : Any> {

    var nextViewType: Int = 0

    val entriesByClass: MutableMap<KClass<*>, ViewTypeEntry> = LinkedHashMap()

    val entriesByViewType: MutableMap<Int, ViewTypeEntry> = LinkedHashMap()

    /** An adapter drawing each submitted item with the entry of its class, [diffCallback] telling changes. */
    fun build(diffCallback: DiffUtil.ItemCallback<T>): ListAdapter<T, RecyclerView.ViewHolder> =
        object : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

            override fun getItemViewType(position: Int): Int = entryOf(getItem(position)).viewType

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                checkNotNull(entriesByViewType[viewType]) { "no entry for view type $viewType" }.createViewHolder(parent)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = getItem(position)
                entryOf(item).bind(holder, item)
            }
        }

    private fun entryOf(item: T): ViewTypeEntry =
        checkNotNull(entriesByClass[item::class]) { "no entry for ${item::class}" }
}
