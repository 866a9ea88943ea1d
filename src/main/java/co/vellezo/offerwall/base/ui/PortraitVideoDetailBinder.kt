/*
 * Inflates the portrait video detail layout and turns it into a PortraitVideoDetailBinding,
 * throwing as soon as any of its ten expected child IDs cannot be found. Lookups run in a fixed
 * sequence against the one inflated root. Eight found views are passed on with the root, and the
 * two gradation views are checked for presence only. The root is cast to ConstraintLayout, so the
 * layout's top element must be of that type.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView

/** Inflates the portrait video detail layout and binds its required views. */
internal class PortraitVideoDetailBinder(private val activity: PortraitVideoDetailActivity) :
    () -> PortraitVideoDetailBinding {

    override fun invoke(): PortraitVideoDetailBinding {
        // A null parent with attachToRoot false returns a detached tree, so every call builds a
        // new hierarchy that the caller must attach.
        val source = activity.layoutInflater.inflate(R.layout.ao_activity_portrait_video_detail, null, false)
        val view = source
        val viewId = R.id.ao_portrait_gradation
        // Presence-only check: the gradation view is not kept, yet its absence throws a
        // NullPointerException naming the resource, so it cannot be removed from the layout
        // without also changing this lookup.
        ViewBindings.findChildViewById<View>(view, viewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewId)}")

        val view1 = source
        val viewId1 = R.id.ao_portrait_gradation_top
        ViewBindings.findChildViewById<View>(view1, viewId1)
            ?: throw NullPointerException("Missing required view with ID: ${view1.resources.getResourceName(viewId1)}")

        val view2 = source
        val viewId2 = R.id.ao_portrait_network_error_view
        // Kept lookups follow the same null-then-throw rule; the first missing ID ends the method,
        // so later IDs are never checked.
        val networkErrorView = ViewBindings.findChildViewById<AONetworkErrorView>(view2, viewId2)
            ?: throw NullPointerException("Missing required view with ID: ${view2.resources.getResourceName(viewId2)}")

        val view3 = source
        val viewId3 = R.id.ao_portrait_toolbar
        val toolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view3, viewId3)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(viewId3)}")

        val view4 = source
        val viewId4 = R.id.ao_portrait_video_detail_cta
        val cta = ViewBindings.findChildViewById<AOTextView>(view4, viewId4)
            ?: throw NullPointerException("Missing required view with ID: ${view4.resources.getResourceName(viewId4)}")

        val view5 = source
        val viewId5 = R.id.ao_portrait_video_detail_group
        val group = ViewBindings.findChildViewById<Group>(view5, viewId5)
            ?: throw NullPointerException("Missing required view with ID: ${view5.resources.getResourceName(viewId5)}")

        val view6 = source
        val viewId6 = R.id.ao_portrait_video_detail_info
        val info = ViewBindings.findChildViewById<AOTextView>(view6, viewId6)
            ?: throw NullPointerException("Missing required view with ID: ${view6.resources.getResourceName(viewId6)}")

        val view7 = source
        val viewId7 = R.id.ao_portrait_video_detail_title
        val title = ViewBindings.findChildViewById<AOTextView>(view7, viewId7)
            ?: throw NullPointerException("Missing required view with ID: ${view7.resources.getResourceName(viewId7)}")

        val view8 = source
        val viewId8 = R.id.ao_portrait_video_player
        val player = ViewBindings.findChildViewById<AOPlayerView>(view8, viewId8)
            ?: throw NullPointerException("Missing required view with ID: ${view8.resources.getResourceName(viewId8)}")

        val view9 = source
        val viewId9 = R.id.ao_portrait_video_subtitle
        val subtitle = ViewBindings.findChildViewById<AOTextView>(view9, viewId9)
            ?: throw NullPointerException("Missing required view with ID: ${view9.resources.getResourceName(viewId9)}")

        val source1 = source
        // Arguments are positional, and the four AOTextView values (cta, info, title, subtitle)
        // share a type, so swapping any two would compile but bind the wrong views; a root other
        // than ConstraintLayout throws ClassCastException.
        return PortraitVideoDetailBinding(source1 as ConstraintLayout,
            networkErrorView, toolbar, cta, group,
            info, title, player, subtitle)
    }
}
