/*
 * Inflates the landscape video detail layout and turns it into a LandscapeVideoDetailBinding,
 * throwing as soon as one of its seventeen expected child IDs cannot be found. The lookups run one
 * after another against the same inflated root, in the order written. Twelve of the found views
 * are kept and passed to the binding together with the root, while five are only checked for
 * presence and then dropped. The root itself is cast to ConstraintLayout, so the layout's top
 * element must be of that type.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView

/** Inflates the landscape video detail layout and binds its required views. */
internal class LandscapeVideoDetailBinder(private val activity: LandscapeVideoDetailActivity) :
    () -> LandscapeVideoDetailBinding {

    /**
     * No state is kept between calls: each invocation builds a new view tree, and the returned
     * binding is the only handle on it.
     */
    override fun invoke(): LandscapeVideoDetailBinding {
        // A null parent with attachToRoot false returns a detached tree, and layout params on the
        // XML root are not applied until the caller attaches it somewhere.
        val source = activity.layoutInflater.inflate(R.layout.ao_activity_landscape_video_detail, null, false)
        val view = source
        val viewId = R.id.ao_landscape_video_detail_ad_group
        // findChildViewById searches the root's children and their descendants by ID and returns
        // null on no match; the elvis throw turns that into a NullPointerException naming the
        // resource, so a layout lacking the ad group fails here before any later lookup runs.
        val group = ViewBindings.findChildViewById<Group>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")

        val view1 = source
        val viewId1 = R.id.ao_landscape_video_detail_cta
        val cta = ViewBindings.findChildViewById<AOTextView>(view1, viewId1)
            ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(viewId1)}")

        val view2 = source
        val viewId2 = R.id.ao_landscape_video_detail_cta_background
        // Presence-only check: the CTA background is never handed to the binding, yet removing it
        // from the layout still makes this method throw.
        ViewBindings.findChildViewById<View>(view2, viewId2)
            ?: throw NullPointerException("Missing required view with ID: ${view2.resources.getResourceName(viewId2)}")

        val view3 = source
        val viewId3 = R.id.ao_landscape_video_detail_cta_gradient
        // Same presence-only check for the CTA gradient.
        ViewBindings.findChildViewById<View>(view3, viewId3)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(viewId3)}")

        val view4 = source
        val viewId4 = R.id.ao_landscape_video_detail_event_header
        val eventHeader = ViewBindings.findChildViewById<AOTextView>(view4, viewId4)
            ?: throw NullPointerException("Missing required view with ID: ${view4.resources.getResourceName(viewId4)}")

        val view5 = source
        val viewId5 = R.id.ao_landscape_video_detail_event_image
        val eventImage = ViewBindings.findChildViewById<AppCompatImageView>(view5, viewId5)
            ?: throw NullPointerException("Missing required view with ID: ${view5.resources.getResourceName(viewId5)}")

        val view6 = source
        val viewId6 = R.id.ao_landscape_video_detail_event_info_container
        // The event info container is validated here but not kept.
        ViewBindings.findChildViewById<View>(view6, viewId6)
            ?: throw NullPointerException("Missing required view with ID: ${view6.resources.getResourceName(viewId6)}")

        val view7 = source
        val viewId7 = R.id.ao_landscape_video_detail_info_description
        val infoDescription = ViewBindings.findChildViewById<AOTextView>(view7, viewId7)
            ?: throw NullPointerException("Missing required view with ID: ${view7.resources.getResourceName(viewId7)}")

        val view8 = source
        val viewId8 = R.id.ao_landscape_video_detail_info_description_divider
        // The divider under the description is likewise checked and discarded.
        ViewBindings.findChildViewById<View>(view8, viewId8)
            ?: throw NullPointerException("Missing required view with ID: ${view8.resources.getResourceName(viewId8)}")

        val view9 = source
        val viewId9 = R.id.ao_landscape_video_detail_network_error_view
        val networkErrorView = ViewBindings.findChildViewById<AONetworkErrorView>(view9, viewId9)
            ?: throw NullPointerException("Missing required view with ID: ${view9.resources.getResourceName(viewId9)}")

        val view10 = source
        val viewId10 = R.id.ao_landscape_video_detail_notice
        val notice = ViewBindings.findChildViewById<AOTextView>(view10, viewId10)
            ?: throw NullPointerException("Missing required view with ID: ${view10.resources.getResourceName(viewId10)}")

        val view11 = source
        val viewId11 = R.id.ao_landscape_video_detail_notice_header
        // The notice header is checked only; the notice text itself is kept above.
        ViewBindings.findChildViewById<AOTextView>(view11, viewId11)
            ?: throw NullPointerException("Missing required view with ID: ${view11.resources.getResourceName(viewId11)}")

        val view12 = source
        val viewId12 = R.id.ao_landscape_video_detail_player
        val player = ViewBindings.findChildViewById<AOPlayerView>(view12, viewId12)
            ?: throw NullPointerException("Missing required view with ID: ${view12.resources.getResourceName(viewId12)}")

        val view13 = source
        val viewId13 = R.id.ao_landscape_video_detail_scroll_view
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view13, viewId13)
            ?: throw NullPointerException("Missing required view with ID: ${view13.resources.getResourceName(viewId13)}")

        val view14 = source
        val viewId14 = R.id.ao_landscape_video_detail_subtitle
        val subtitle = ViewBindings.findChildViewById<AOTextView>(view14, viewId14)
            ?: throw NullPointerException("Missing required view with ID: ${view14.resources.getResourceName(viewId14)}")

        val view15 = source
        val viewId15 = R.id.ao_landscape_video_detail_title
        val title = ViewBindings.findChildViewById<AOTextView>(view15, viewId15)
            ?: throw NullPointerException("Missing required view with ID: ${view15.resources.getResourceName(viewId15)}")

        val view16 = source
        val viewId16 = R.id.ao_landscape_video_detail_toolbar
        val toolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view16, viewId16)
            ?: throw NullPointerException("Missing required view with ID: ${view16.resources.getResourceName(viewId16)}")

        val source1 = source
        // The constructor arguments are matched by position, and six of them are AOTextView (cta,
        // eventHeader, infoDescription, notice, subtitle, title), so swapping two of those would
        // still compile but bind the wrong views; a non-ConstraintLayout root throws
        // ClassCastException at the cast.
        return LandscapeVideoDetailBinding(source1 as ConstraintLayout,
            group, cta, eventHeader, eventImage, infoDescription,
            networkErrorView, notice, player, scrollView,
            subtitle, title, toolbar)
    }
}
