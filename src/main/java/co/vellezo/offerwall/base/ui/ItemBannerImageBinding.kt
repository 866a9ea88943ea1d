/*
 * Inflates or wraps the ao_item_banner_image layout and exposes its one required image view,
 * aoBannerImage, together with the ConstraintLayout root. Both inflate overloads pass the new tree
 * to bind. bind throws a NullPointerException naming ao_banner_image when it is absent; otherwise
 * it casts the root and builds the binding.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Binding for layout/ao_item_banner_image: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class ItemBannerImageBinding(
    root: ConstraintLayout,
    @JvmField val aoBannerImage: AppCompatImageView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemBannerImageBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBannerImageBinding {
            // attachToRoot false keeps the returned view as the layout root, which bind expects.
            val root = inflater.inflate(R.layout.ao_item_banner_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): ItemBannerImageBinding {
            val aoBannerImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_banner_image) ?: throw missing(view, R.id.ao_banner_image)
            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return ItemBannerImageBinding(view as ConstraintLayout, aoBannerImage)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
