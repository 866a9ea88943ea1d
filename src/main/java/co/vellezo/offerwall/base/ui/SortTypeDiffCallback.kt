/*
 * Diffing matches sort types by id, then redraws a matched row only when the whole item is
 * unequal.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.model.entity.AOSortType

internal object SortTypeDiffCallback : DiffUtil.ItemCallback<AOSortType>() {
    override fun areItemsTheSame(oldItem: AOSortType, newItem: AOSortType): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AOSortType, newItem: AOSortType): Boolean {
        return oldItem == newItem
    }
}
