/*
 * Lets DiffUtil compare AOPopup lists. Image pairs and Ad pairs match by id, and any other pair,
 * including an Image against an Ad with the same id, matches only when equal.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.model.entity.AOPopup

internal object PopupDiffCallback : DiffUtil.ItemCallback<AOPopup>() {
    override fun areItemsTheSame(oldItem: AOPopup, newItem: AOPopup): Boolean {
        return when {
            oldItem is AOPopup.Image && newItem is AOPopup.Image -> oldItem.id == newItem.id
            oldItem is AOPopup.Ad && newItem is AOPopup.Ad -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: AOPopup, newItem: AOPopup): Boolean {
        // A same-id popup whose other fields changed counts as changed and is rebound.
        return oldItem == newItem
    }
}
