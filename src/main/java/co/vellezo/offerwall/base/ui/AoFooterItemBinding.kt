/*
 * Binds the footer row layout, whose only child the code reads is a single text view used as a
 * button. inflate inflates the layout detached, attaches it only if asked and a parent exists, and
 * then binds it. bind fails if that one child is absent.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_footer_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AoFooterItemBinding(
    root: ConstraintLayout,
    @JvmField val button: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AoFooterItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AoFooterItemBinding {
            // A parent given here only supplies layout params, and the root is not attached during
            // inflation.
            val root = inflater.inflate(R.layout.ao_footer_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AoFooterItemBinding {
            // The layout must contain this id below the root. Otherwise binding stops with the
            // missing-view exception.
            val button = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_footer_button) ?: throw missing(view, R.id.ao_footer_button)
            // The root must be a ConstraintLayout, or the cast throws ClassCastException after the
            // lookup has succeeded.
            return AoFooterItemBinding(view as ConstraintLayout, button)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
