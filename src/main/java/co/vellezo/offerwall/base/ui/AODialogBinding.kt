/*
 * Binds the dialog layout's title, message, checkbox, confirm and cancel text views and their
 * container, under a FrameLayout root. inflate ends in bind, and bind can also wrap a view
 * inflated elsewhere. Each view is looked up by id before the binding is built, so every field is
 * non-null.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_dialog: holds the views the code reads; getRoot returns the inflated FrameLayout.
 */
internal class AODialogBinding(
    root: FrameLayout,
    @JvmField val aoDialogCancel: AOTextView,
    @JvmField val aoDialogCheckbox: AOTextView,
    @JvmField val aoDialogConfirm: AOTextView,
    @JvmField val aoDialogContainer: ConstraintLayout,
    @JvmField val aoDialogMessage: AOTextView,
    @JvmField val aoDialogTitle: AOTextView,
) : ViewBinding {
    /**
     * Exposed as a field for Java callers; getRoot returns the same FrameLayout.
     */
    @JvmField val rootView: FrameLayout = root

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AODialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AODialogBinding {
            // Root is inflated detached so it takes the parent's layout params. The next line
            // attaches it only when attachToParent is set and parent is not null.
            val root = inflater.inflate(R.layout.ao_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AODialogBinding {
            // The lookups run in this order, so when several views are missing the exception names
            // ao_dialog_cancel before the others.
            val aoDialogCancel = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_dialog_cancel) ?: throw missing(view, R.id.ao_dialog_cancel)
            val aoDialogCheckbox = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_dialog_checkbox) ?: throw missing(view, R.id.ao_dialog_checkbox)
            val aoDialogConfirm = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_dialog_confirm) ?: throw missing(view, R.id.ao_dialog_confirm)
            val aoDialogContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ao_dialog_container) ?: throw missing(view, R.id.ao_dialog_container)
            val aoDialogMessage = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_dialog_message) ?: throw missing(view, R.id.ao_dialog_message)
            val aoDialogTitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_dialog_title) ?: throw missing(view, R.id.ao_dialog_title)
            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return AODialogBinding(view as FrameLayout, aoDialogCancel, aoDialogCheckbox, aoDialogConfirm, aoDialogContainer, aoDialogMessage, aoDialogTitle)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
