/*
 * Inflates the detail screen layout and builds a DetailActivityBinding from its child views. It
 * fails fast if any expected view is missing. Each view is found by ID through the local required
 * helper, which names the missing resource in its exception. Several views are checked but not
 * kept, so the layout must still contain them even though the binding has no field for them.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOTextView

internal class DetailBindingLambda(private val activity: DetailActivity) : () -> DetailActivityBinding {
    override fun invoke(): DetailActivityBinding {
        // Inflating with a null parent and attachToRoot false leaves the returned view unattached.
        val root = activity.layoutInflater.inflate(R.layout.ao_activity_detail, null, false)
        // Looks up a child view the layout must contain and names the missing ID otherwise
        fun <T : View> required(id: Int): T {
            val found: View = androidx.viewbinding.ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            @Suppress("UNCHECKED_CAST")
            return found as T
        }
        val adGroup = required<Group>(R.id.ao_detail_ad_group)
        val cta: AOTextView = required(R.id.ao_detail_cta)
        required<View>(R.id.ao_detail_cta_background)
        required<View>(R.id.ao_detail_cta_gradient)
        val eventHeader: AOTextView = required(R.id.ao_detail_event_header)
        val eventImage: AppCompatImageView = required(R.id.ao_detail_event_image)
        required<View>(R.id.ao_detail_event_info_container)
        val image: AppCompatImageView = required(R.id.ao_detail_image)
        val infoDescription: AOTextView = required(R.id.ao_detail_info_description)
        required<View>(R.id.ao_detail_info_description_divider)
        val networkErrorView: AONetworkErrorView = required(R.id.ao_detail_network_error_view)
        val notice: AOTextView = required(R.id.ao_detail_notice)
        required<AOTextView>(R.id.ao_detail_notice_header)
        required<ScrollView>(R.id.ao_detail_scroll_view)
        val subtitle: AOTextView = required(R.id.ao_detail_subtitle)
        val title: AOTextView = required(R.id.ao_detail_title)
        val toolbar: AOBaseToolbar = required(R.id.ao_detail_toolbar)
        // The root cast requires the layout's top element to be a ConstraintLayout.
        return DetailActivityBinding(root as ConstraintLayout, adGroup, cta, eventHeader, eventImage, image, infoDescription, networkErrorView, notice, subtitle, title, toolbar)
    }
}
