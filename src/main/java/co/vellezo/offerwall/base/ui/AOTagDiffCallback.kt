/*
 * Tells DiffUtil that two tags are the same item when their ids match, and unchanged only when the
 * whole tags are equal.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.model.entity.AOTag

internal object AOTagDiffCallback : DiffUtil.ItemCallback<AOTag>() {
    override fun areItemsTheSame(oldItem: AOTag, newItem: AOTag): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AOTag, newItem: AOTag): Boolean {
        return oldItem == newItem
    }


}
