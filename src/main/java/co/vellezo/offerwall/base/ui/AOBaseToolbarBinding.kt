/*
 * Inflates or wraps the toolbar layout and gathers its back button, support button with its
 * container and text, and title into one object. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere. bind looks up each child by id and only then builds
 * the binding, so a binding never holds a null view.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_base_toolbar: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AOBaseToolbarBinding(
    root: ConstraintLayout,
    @JvmField val back: AppCompatImageView,
    @JvmField val support: AppCompatImageView,
    @JvmField val supportContainer: ConstraintLayout,
    @JvmField val supportText: AppCompatTextView,
    @JvmField val title: AOTextView,
) : ViewBinding {
    /**
     * Kept as a field so Java callers reach the root directly; getRoot returns this same object.
     */
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AOBaseToolbarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AOBaseToolbarBinding {
            // Inflating with attachToRoot false gives root the parent's layout params without
            // adding it. The next line adds it when attachToParent is true, and with a null parent
            // nothing is added.
            val root = inflater.inflate(R.layout.ao_base_toolbar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AOBaseToolbarBinding {
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_toolbar_back) ?: throw missing(view, R.id.ao_toolbar_back)
            val support = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_toolbar_support) ?: throw missing(view, R.id.ao_toolbar_support)
            val supportContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ao_toolbar_support_container) ?: throw missing(view, R.id.ao_toolbar_support_container)
            val supportText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ao_toolbar_support_text) ?: throw missing(view, R.id.ao_toolbar_support_text)
            val title = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_toolbar_title) ?: throw missing(view, R.id.ao_toolbar_title)
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return AOBaseToolbarBinding(view as ConstraintLayout, back, support, supportContainer, supportText, title)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
