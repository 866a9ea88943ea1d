/*
 * Inflates or wraps the ao_item_banner_ad layout and holds its icon, title and subtitle views next
 * to the ConstraintLayout root. Each inflate overload ends in bind. bind finds the three children
 * in order and throws a NullPointerException naming the first missing id; then it casts the root
 * and fills the constructor.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_item_banner_ad: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class ItemBannerAdBinding(
    root: ConstraintLayout,
    @JvmField val aoBannerIcon: AppCompatImageView,
    @JvmField val aoBannerTitle: AOTextView,
    @JvmField val aoBannerSubtitle: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemBannerAdBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBannerAdBinding {
            // attachToRoot false returns the layout's root rather than the parent, which bind
            // expects.
            val root = inflater.inflate(R.layout.ao_item_banner_ad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): ItemBannerAdBinding {
            // The search starts below the root, so an id set on the root view itself would count
            // as missing.
            val aoBannerIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_banner_icon) ?: throw missing(view, R.id.ao_banner_icon)
            val aoBannerTitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_banner_title) ?: throw missing(view, R.id.ao_banner_title)
            val aoBannerSubtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_banner_subtitle) ?: throw missing(view, R.id.ao_banner_subtitle)
            // Title and subtitle are both AOTextViews, so swapping them here would compile yet
            // show each text in the other's view.
            return ItemBannerAdBinding(view as ConstraintLayout, aoBannerIcon, aoBannerTitle, aoBannerSubtitle)
        }

        /**
         * Returns the exception for the caller to throw, naming the id by its full resource name.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
