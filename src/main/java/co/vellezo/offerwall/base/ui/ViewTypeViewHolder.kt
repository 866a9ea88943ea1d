package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the view type next to the binding. The binding root is the item view.
 */
class ViewTypeViewHolder(
    val viewType: Int,
    val binding: ListItemBinding
) : RecyclerView.ViewHolder(binding.root)
