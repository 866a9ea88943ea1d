/*
 * Inflates the web activity layout and wraps its root and three required child views in an
 * InAppToolbarBinding. Each call creates a new, unattached view tree, so the caller must set the
 * root as its content itself.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.web.view.AOWebView
import kotlin.jvm.internal.Lambda

internal class WebBindingFactory(@JvmField val activity: WebBaseActivity) :
    Lambda<InAppToolbarBinding>(0), Function0<InAppToolbarBinding> {
    override operator fun invoke(): InAppToolbarBinding {
        // With no parent, the root element's layout_ attributes are not applied.
        val inflated = LayoutInflater.from(activity).inflate(R.layout.ao_activity_web, null, false)
        // Each missing view throws a NullPointerException that names the missing ID resource.
        val aoInAppToolbar = inflated.findViewById<AOBaseToolbar?>(R.id.ao_in_app_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_in_app_toolbar))
        val aoNetworkErrorView = inflated.findViewById<AONetworkErrorView?>(R.id.ao_network_error_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_network_error_view))
        val aoWebView = inflated.findViewById<AOWebView?>(R.id.ao_web_view)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ao_web_view))

        return InAppToolbarBinding(
            inflated as ConstraintLayout,
            aoInAppToolbar,
            aoNetworkErrorView,
            aoWebView
        )
    }
}
