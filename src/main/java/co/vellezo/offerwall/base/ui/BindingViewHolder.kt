package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal class BindingViewHolder<B : ViewBinding> : RecyclerView.ViewHolder {
    val binding: B

    /**
     * The id of the selected row, for lists that mark one row (the sort list); -1 when none.
     */
    val selectedId: Int

    /**
     * The holder's item view is the binding's root, keeping both paired.
     */
    constructor(binding: B) : super(binding.root) {
        this.binding = binding
        this.selectedId = -1
    }

    constructor(selectedId: Int, binding: B) : super(binding.root) {
        this.binding = binding
        this.selectedId = selectedId
    }
}
