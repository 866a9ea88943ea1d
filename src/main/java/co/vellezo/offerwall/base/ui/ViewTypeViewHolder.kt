/*
 * List row holder that keeps its view type beside the row binding.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class ViewTypeViewHolder(
    val viewType: Int,
    val binding: AoListItemBinding
) : RecyclerView.ViewHolder(binding.root)
