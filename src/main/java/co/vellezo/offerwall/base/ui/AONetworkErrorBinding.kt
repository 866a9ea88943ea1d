/*
 * Wraps the network error layout, whose only looked-up view is the retry button, an AOButtonView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which throws before building
 * the binding when the button is absent.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOButtonView

/**
 * Binding for layout/ao_network_error: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AONetworkErrorBinding(
    root: ConstraintLayout,
    @JvmField val networkRetry: AOButtonView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    /**
     * Returns the same object held in rootView.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AONetworkErrorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AONetworkErrorBinding {
            // Inflated detached so it takes the parent's layout params. The next line adds it to
            // parent only when asked and only when parent is not null.
            val root = inflater.inflate(R.layout.ao_network_error, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AONetworkErrorBinding {
            val networkRetry = ViewBindings.findChildViewById<AOButtonView>(view, R.id.network_retry) ?: throw missing(view, R.id.network_retry)
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return AONetworkErrorBinding(view as ConstraintLayout, networkRetry)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
