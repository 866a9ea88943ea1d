/*
 * Lists sort types in a RecyclerView and shows a check icon only on the one whose id equals
 * selectedId. View holders are built by hand: the item layout is inflated, its check and name
 * views are looked up by id, and a row click reports that row's sort type to onSortTypeClick.
 * Items are diffed with SortTypeDiffCallback, so a new list updates only the rows that changed.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.model.entity.AOSortType
import androidx.viewbinding.ViewBindings

internal class SortTypeAdapter(
    private val selectedId: Int,
    private val onSortTypeClick: (AOSortType) -> Unit
) : ListAdapter<AOSortType, BindingViewHolder<AoSortItemBinding>>(SortTypeDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AoSortItemBinding> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ao_sort_item, parent, false)
        // Holds the id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.ao_sort_check
        val sortCheck = ViewBindings.findChildViewById<android.view.View>(view, missingId) as AppCompatImageView?
        if (sortCheck != null) {
            // Reassigned before each lookup so the error below names the first view that was not
            // found.
            missingId = R.id.ao_sort_name
            val sortName = ViewBindings.findChildViewById<android.view.View>(view, missingId) as AOTextView?
            if (sortName != null) {
                return BindingViewHolder(
                    selectedId,
                    AoSortItemBinding(view as ConstraintLayout, sortCheck, sortName)
                ).apply {
                    this.setOnItemClickListener { position ->
                        val sortType = getItem(position)
                        onSortTypeClick(sortType)
                    }
                }
            }
        }
        // Reached only when a required view is absent. For example, a layout without ao_sort_name
        // throws with that resource's name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<AoSortItemBinding>, position: Int) {
        val sortType = getItem(position)
        holder.binding.aoSortName.text = sortType.filterName
        // selectedId is fixed when the adapter is built, so showing a different selection takes a
        // new adapter.
        holder.binding.aoSortCheck.visibility = if (sortType.id == holder.selectedId) View.VISIBLE else View.GONE
    }
}
