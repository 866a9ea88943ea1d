/*
 * Shows the categories from its submitted list as padded text rows and passes a row's click to the
 * filter view model's onClickCategory. The row whose category matches the view model's selected
 * value is drawn selected. The adapter reads that selection only while binding, so a row's
 * selected look is updated when that row is bound again.
 */
package h7

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlatec.android.domain.dto.filter.BrandSearchCategoryFilterItem
import t8.FilterViewModel

/** The brand search's category filter: a row per category, picking it on a click. */
class FilterAdapter(
    val viewModel: FilterViewModel,
) : ListAdapter<BrandSearchCategoryFilterItem, FilterAdapter.CategoryHolder>(CategoryDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHolder(parent)

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = getItem(position)
        holder.name.text = category.name
        // Rows are compared by sno, as in CategoryDiff, not as whole items.
        holder.name.isSelected = viewModel.selected.value?.sno == category.sno
        // The listener is set again on every bind, so a recycled row sends the click for the
        // category it shows now.
        holder.itemView.setOnClickListener { viewModel.onClickCategory(category) }
    }

    class CategoryHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (12 * resources.displayMetrics.density).toInt()
            /**
             * The vertical padding is half the horizontal padding: at density 2 that is 24 px on
             * the sides and 12 px on the top and bottom.
             */
            setPadding(padding, padding / 2, padding, padding / 2)
        },
    ) {
        val name = itemView as TextView
    }

    /**
     * Rows are matched by sno, and a row whose other fields changed is rebound in place.
     */
    private object CategoryDiff : DiffUtil.ItemCallback<BrandSearchCategoryFilterItem>() {
        override fun areItemsTheSame(oldItem: BrandSearchCategoryFilterItem, newItem: BrandSearchCategoryFilterItem) =
            oldItem.sno == newItem.sno

        override fun areContentsTheSame(oldItem: BrandSearchCategoryFilterItem, newItem: BrandSearchCategoryFilterItem) =
            oldItem == newItem
    }
}
