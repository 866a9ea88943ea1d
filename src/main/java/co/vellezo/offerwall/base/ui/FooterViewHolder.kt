/*
 * Holds the list footer row and forwards taps on its button to the onFooterTopClick callback given
 * at construction.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class FooterViewHolder(
    binding: AoFooterItemBinding,
    onFooterTopClick: InvokeCallbackLambda
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.button.setOnClickListener { onFooterTopClick() }
    }
}
