/*
 * Attaches a debounced click listener to the item view. The listener reports the clicked adapter
 * position and skips holders that have no position.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener

internal fun RecyclerView.ViewHolder.setOnItemClickListener(onAction: (Int) -> Unit) = itemView.setOnAODebounceClickListener(
    listener = ItemClickAction(this, onAction)
)
