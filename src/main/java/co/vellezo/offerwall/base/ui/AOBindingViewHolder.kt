/*
 * RecyclerView holder that keeps an item binding whose root is the item view.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class AOBindingViewHolder(val binding: ListItemBinding2) : RecyclerView.ViewHolder(binding.root)
