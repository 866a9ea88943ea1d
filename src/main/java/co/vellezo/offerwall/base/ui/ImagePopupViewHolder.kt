package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Page of an image-only popup; its item view is the binding's root.
 */
internal class ImagePopupViewHolder(val binding: ImagePopupItemBinding) : RecyclerView.ViewHolder(binding.root)
