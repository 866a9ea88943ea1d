/*
 * Inflates the ao_dialog layout with the fragment's layout inflater and builds an AODialogBinding
 * from six child views, which it looks up one at a time in a fixed order. As a Function0, it takes
 * no arguments and inflates a new view and binding on every call.
 */
package co.vellezo.offerwall.base.ui

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

internal class AODialogBindingLambda(private val activity: AODialogFragment): Function0<AODialogBinding> {
    override operator fun invoke(): AODialogBinding {
        // A null parent means no layout params come from a container, and the view is not attached
        // anywhere here.
        val view = activity.layoutInflater.inflate(R.layout.ao_dialog, null, false)
        // Binds the dialog views; the id of the first missing view is reported
        var id = R.id.ao_dialog_cancel
        // Each successful lookup moves id on to the next view, so when a lookup fails, id still
        // names the view that was not found.
        val cancel = ViewBindings.findChildViewById<AOTextView>(view, id)
        if (cancel != null) {
            id = R.id.ao_dialog_checkbox
            val checkbox = ViewBindings.findChildViewById<AOTextView>(view, id)
            if (checkbox != null) {
                id = R.id.ao_dialog_confirm
                val confirm = ViewBindings.findChildViewById<AOTextView>(view, id)
                if (confirm != null) {
                    id = R.id.ao_dialog_container
                    val container = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (container != null) {
                        id = R.id.ao_dialog_message
                        val message = ViewBindings.findChildViewById<AOTextView>(view, id)
                        if (message != null) {
                            id = R.id.ao_dialog_title
                            val title = ViewBindings.findChildViewById<AOTextView>(view, id)
                            if (title != null) {
                                // The root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                return AODialogBinding(view as FrameLayout, cancel, checkbox, confirm, container, message, title)
                            }
                        }
                    }
                }
            }
        }
        // For example, if the confirm view is absent, id is still R.id.ao_dialog_confirm, and the
        // exception message gives that resource's full name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
