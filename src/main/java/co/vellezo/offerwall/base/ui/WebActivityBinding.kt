/*
 * Turns the web screen layout into typed references to its toolbar, network error view and web
 * view. Both inflate overloads inflate the layout detached and attach it only on request, then
 * hand the root to bind. bind looks up each view by id, fails on the first one missing, and wraps
 * them with the root.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.web.view.AOWebView

/**
 * Binding for layout/ao_activity_web: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class WebActivityBinding(
    root: ConstraintLayout,
    @JvmField val aoInAppToolbar: AOBaseToolbar,
    @JvmField val errorView: AONetworkErrorView,
    @JvmField val webView: AOWebView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WebActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebActivityBinding {
            // With attach set to false, inflate returns the new root rather than the parent, which
            // bind needs; attaching happens separately on the next line.
            val root = inflater.inflate(R.layout.ao_activity_web, parent, false)
            // When parent is null, the root is not attached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): WebActivityBinding {
            // The lookups run in the order toolbar, error view, web view, so when several are
            // missing the exception names the earliest one.
            val aoInAppToolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view, R.id.ao_in_app_toolbar) ?: throw missing(view, R.id.ao_in_app_toolbar)
            val errorView = ViewBindings.findChildViewById<AONetworkErrorView>(view, R.id.ao_network_error_view) ?: throw missing(view, R.id.ao_network_error_view)
            val webView = ViewBindings.findChildViewById<AOWebView>(view, R.id.ao_web_view) ?: throw missing(view, R.id.ao_web_view)
            // Throws ClassCastException if view is not a ConstraintLayout.
            return WebActivityBinding(view as ConstraintLayout, aoInAppToolbar, errorView, webView)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
