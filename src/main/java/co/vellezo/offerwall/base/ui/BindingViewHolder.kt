package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class BindingViewHolder : RecyclerView.ViewHolder {
    val binding: ItemBinding

    /**
     * The holder's item view is the binding's root, keeping both paired.
     */
    constructor(binding: ItemBinding) : super(binding.rootView) {
        this.binding = binding
    }
}
