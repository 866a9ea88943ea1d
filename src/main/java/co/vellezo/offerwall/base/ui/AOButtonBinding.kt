/*
 * Wraps the button layout, whose root serves as the button's background and holds one text view.
 * inflate leads to bind, which looks up only the text.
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
 * Binding for layout/ao_button: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AOButtonBinding(
    root: ConstraintLayout,
    @JvmField val aoButtonBackground: ConstraintLayout,
    @JvmField val aoButtonText: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AOButtonBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AOButtonBinding {
            val root = inflater.inflate(R.layout.ao_button, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AOButtonBinding {
            val aoButtonText = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_button_text) ?: throw missing(view, R.id.ao_button_text)
            // The root is passed as both root and aoButtonBackground, because findChildViewById
            // searches only below the root and could not find the root's own id. The root must be
            // a ConstraintLayout.
            return AOButtonBinding(view as ConstraintLayout, view, aoButtonText)
        }

        /**
         * getResourceName gives the full name in the form package:type/entry, so the message says
         * which view is absent.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
