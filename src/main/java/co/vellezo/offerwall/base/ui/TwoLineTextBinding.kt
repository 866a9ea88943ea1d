/*
 * Turns the two-line text layout into typed view references. inflate builds the layout detached,
 * adds it to the parent only on request, and passes it to bind, which looks up the top and bottom
 * text views and wraps them with the root.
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
 * Binding for layout/ao_two_line_text: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class TwoLineTextBinding(
    root: ConstraintLayout,
    @JvmField val bottomText: AOTextView,
    @JvmField val topText: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TwoLineTextBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TwoLineTextBinding {
            // With attach set to false, inflate returns the new root itself instead of the parent,
            // so bind receives the layout's own root.
            val root = inflater.inflate(R.layout.ao_two_line_text, parent, false)
            // A null parent leaves the root detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): TwoLineTextBinding {
            // The bottom text is checked before the top one, so when both are missing the
            // exception names the bottom view.
            val bottomText = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_two_line_text_bottom_text) ?: throw missing(view, R.id.ao_two_line_text_bottom_text)
            val topText = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_two_line_text_top_text) ?: throw missing(view, R.id.ao_two_line_text_top_text)
            // Throws ClassCastException if view is not a ConstraintLayout.
            return TwoLineTextBinding(view as ConstraintLayout, bottomText, topText)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
