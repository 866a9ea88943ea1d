package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The binding's root view becomes this holder's itemView.
 */
internal class BindingViewHolder(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root)
