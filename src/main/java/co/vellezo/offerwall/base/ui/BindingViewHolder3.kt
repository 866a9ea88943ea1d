package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

/** View holder that keeps the banner item binding. */
internal class BindingViewHolder3(val binding: ItemBannerAdBinding) :
    RecyclerView.ViewHolder(binding.root)
