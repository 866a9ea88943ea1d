/*
 * Holds the inflated image-banner binding so BannerAdapter can bind into it.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

internal class BannerImageViewHolder(
    val binding: ItemBannerImageBinding,
) : RecyclerView.ViewHolder(binding.root)
