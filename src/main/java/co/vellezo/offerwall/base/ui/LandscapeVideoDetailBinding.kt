/*
 * Inflates or wraps the ao_activity_landscape_video_detail layout and exposes twelve required
 * views, from the player and call-to-action text to the toolbar and network error view. One more
 * view, the event info container, is found during construction. bind looks the twelve ids up in
 * order, throws a NullPointerException naming the first absent one, casts the root to
 * ConstraintLayout and calls the constructor. The constructor then resolves the event info
 * container, so a layout that passes every bind check can still fail at that step.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_activity_landscape_video_detail: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class LandscapeVideoDetailBinding(
    root: ConstraintLayout,
    @JvmField val aoLandscapeVideoDetailAdGroup: Group,
    @JvmField val aoLandscapeVideoDetailCta: AOTextView,
    @JvmField val aoLandscapeVideoDetailEventNotice: AOTextView,
    @JvmField val aoLandscapeVideoDetailEventImage: AppCompatImageView,
    @JvmField val aoLandscapeVideoDetailInfoDescription: AOTextView,
    @JvmField val aoLandscapeVideoDetailNetworkErrorView: AONetworkErrorView,
    @JvmField val aoLandscapeVideoDetailNoticeDetail: AOTextView,
    @JvmField val aoLandscapeVideoDetailPlayer: AOPlayerView,
    @JvmField val aoLandscapeVideoDetailScroll: ScrollView,
    @JvmField val aoLandscapeVideoDetailSubtitle: AOTextView,
    @JvmField val aoLandscapeVideoDetailTitle: AOTextView,
    @JvmField val aoLandscapeVideoDetailToolbar: AOBaseToolbar,
) : ViewBinding {
    /**
     * Declared before the event layout field, whose initializer reads it; property initializers
     * run in declaration order.
     */
    @JvmField val rootView: ConstraintLayout = root

    /** Not passed in: found under the root by its id. */
    @JvmField val aoLandscapeVideoDetailEventLayout: View = ViewCompat.requireViewById<View>(rootView, R.id.ao_landscape_video_detail_event_info_container)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * With no parent, the root's layout_ attributes have no container to resolve against.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LandscapeVideoDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LandscapeVideoDetailBinding {
            // attachToRoot false returns the layout root, so bind and the constructor's extra
            // lookup both start from it.
            val root = inflater.inflate(R.layout.ao_activity_landscape_video_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): LandscapeVideoDetailBinding {
            // The lookups run in this order and skip the root itself; the first null throws, and
            // the rest are not tried.
            val aoLandscapeVideoDetailAdGroup = ViewBindings.findChildViewById<Group>(view, R.id.ao_landscape_video_detail_ad_group) ?: throw missing(view, R.id.ao_landscape_video_detail_ad_group)
            val aoLandscapeVideoDetailCta = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_landscape_video_detail_cta) ?: throw missing(view, R.id.ao_landscape_video_detail_cta)
            // The event notice field is read from the event_header id. Further down, the notice
            // detail field comes from the notice id and the scroll field from scroll_view, so
            // match by id, not by field name, when changing the layout.
            val aoLandscapeVideoDetailEventNotice = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_landscape_video_detail_event_header) ?: throw missing(view, R.id.ao_landscape_video_detail_event_header)
            val aoLandscapeVideoDetailEventImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_landscape_video_detail_event_image) ?: throw missing(view, R.id.ao_landscape_video_detail_event_image)
            val aoLandscapeVideoDetailInfoDescription = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_landscape_video_detail_info_description) ?: throw missing(view, R.id.ao_landscape_video_detail_info_description)
            val aoLandscapeVideoDetailNetworkErrorView = ViewBindings.findChildViewById<AONetworkErrorView>(view, R.id.ao_landscape_video_detail_network_error_view) ?: throw missing(view, R.id.ao_landscape_video_detail_network_error_view)
            val aoLandscapeVideoDetailNoticeDetail = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_landscape_video_detail_notice) ?: throw missing(view, R.id.ao_landscape_video_detail_notice)
            val aoLandscapeVideoDetailPlayer = ViewBindings.findChildViewById<AOPlayerView>(view, R.id.ao_landscape_video_detail_player) ?: throw missing(view, R.id.ao_landscape_video_detail_player)
            val aoLandscapeVideoDetailScroll = ViewBindings.findChildViewById<ScrollView>(view, R.id.ao_landscape_video_detail_scroll_view) ?: throw missing(view, R.id.ao_landscape_video_detail_scroll_view)
            val aoLandscapeVideoDetailSubtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_landscape_video_detail_subtitle) ?: throw missing(view, R.id.ao_landscape_video_detail_subtitle)
            val aoLandscapeVideoDetailTitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_landscape_video_detail_title) ?: throw missing(view, R.id.ao_landscape_video_detail_title)
            val aoLandscapeVideoDetailToolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view, R.id.ao_landscape_video_detail_toolbar) ?: throw missing(view, R.id.ao_landscape_video_detail_toolbar)
            // Six arguments are AOTextViews, so a reordering still compiles but sends each text to
            // another view. The cast throws ClassCastException if the root is not a
            // ConstraintLayout. Construction then throws IllegalArgumentException from
            // requireViewById if the event info container is missing.
            return LandscapeVideoDetailBinding(view as ConstraintLayout, aoLandscapeVideoDetailAdGroup, aoLandscapeVideoDetailCta, aoLandscapeVideoDetailEventNotice, aoLandscapeVideoDetailEventImage, aoLandscapeVideoDetailInfoDescription, aoLandscapeVideoDetailNetworkErrorView, aoLandscapeVideoDetailNoticeDetail, aoLandscapeVideoDetailPlayer, aoLandscapeVideoDetailScroll, aoLandscapeVideoDetailSubtitle, aoLandscapeVideoDetailTitle, aoLandscapeVideoDetailToolbar)
        }

        /**
         * Only the twelve bind lookups report through this message; a missing event container is
         * reported by requireViewById instead.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
