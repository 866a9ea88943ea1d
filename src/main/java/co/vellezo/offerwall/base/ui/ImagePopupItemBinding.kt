/*
 * Inflates or wraps the ao_image_popup_item layout and exposes its one required image view,
 * aoPopupImage, together with the ConstraintLayout root. Both inflate overloads end in bind. bind
 * throws a NullPointerException naming ao_popup_image if the layout lacks it; otherwise it casts
 * the root and builds the binding.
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
 * Binding for layout/ao_image_popup_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class ImagePopupItemBinding(
    root: ConstraintLayout,
    @JvmField val aoPopupImage: AppCompatImageView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImagePopupItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImagePopupItemBinding {
            // attachToRoot is false so the layout's root comes back; attaching, when asked for and
            // a parent exists, happens on the next line.
            val root = inflater.inflate(R.layout.ao_image_popup_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): ImagePopupItemBinding {
            val aoPopupImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_popup_image) ?: throw missing(view, R.id.ao_popup_image)
            // Throws ClassCastException when the inflated root is not a ConstraintLayout.
            return ImagePopupItemBinding(view as ConstraintLayout, aoPopupImage)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
