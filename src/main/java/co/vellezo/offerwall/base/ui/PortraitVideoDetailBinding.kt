/*
 * Inflates or wraps the ao_activity_portrait_video_detail layout and exposes eight required views,
 * among them the player, the call-to-action text, a constraint Group and the toolbar, alongside
 * the ConstraintLayout root. Both inflate overloads end in bind. bind looks each id up in order
 * and throws a NullPointerException naming the first one missing; then it casts the root and
 * passes the views to the constructor positionally.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_activity_portrait_video_detail: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class PortraitVideoDetailBinding(
    root: ConstraintLayout,
    @JvmField val aoPortraitNetworkErrorView: AONetworkErrorView,
    @JvmField val aoPortraitToolbar: AOBaseToolbar,
    @JvmField val aoPortraitVideoDetailCta: AOTextView,
    @JvmField val aoPortraitVideoDetailGroup: Group,
    @JvmField val aoPortraitVideoDetailInfo: AOTextView,
    @JvmField val aoPortraitVideoDetailTitle: AOTextView,
    @JvmField val aoPortraitVideoPlayer: AOPlayerView,
    @JvmField val aoPortraitVideoSubtitle: AOTextView,
) : ViewBinding {
    /**
     * Exposed as a field of the narrower type for Java callers; getRoot returns this same object.
     */
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PortraitVideoDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PortraitVideoDetailBinding {
            // attachToRoot false makes inflate return the layout's root rather than the parent; a
            // non-null parent still supplies its layout params.
            val root = inflater.inflate(R.layout.ao_activity_portrait_video_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): PortraitVideoDetailBinding {
            // Each lookup searches below the root, not the root itself, and a null stops bind
            // before the later ids are tried.
            val aoPortraitNetworkErrorView = ViewBindings.findChildViewById<AONetworkErrorView>(view, R.id.ao_portrait_network_error_view) ?: throw missing(view, R.id.ao_portrait_network_error_view)
            val aoPortraitToolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view, R.id.ao_portrait_toolbar) ?: throw missing(view, R.id.ao_portrait_toolbar)
            val aoPortraitVideoDetailCta = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_portrait_video_detail_cta) ?: throw missing(view, R.id.ao_portrait_video_detail_cta)
            val aoPortraitVideoDetailGroup = ViewBindings.findChildViewById<Group>(view, R.id.ao_portrait_video_detail_group) ?: throw missing(view, R.id.ao_portrait_video_detail_group)
            val aoPortraitVideoDetailInfo = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_portrait_video_detail_info) ?: throw missing(view, R.id.ao_portrait_video_detail_info)
            val aoPortraitVideoDetailTitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_portrait_video_detail_title) ?: throw missing(view, R.id.ao_portrait_video_detail_title)
            val aoPortraitVideoPlayer = ViewBindings.findChildViewById<AOPlayerView>(view, R.id.ao_portrait_video_player) ?: throw missing(view, R.id.ao_portrait_video_player)
            val aoPortraitVideoSubtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_portrait_video_subtitle) ?: throw missing(view, R.id.ao_portrait_video_subtitle)
            // Four arguments are AOTextViews (call-to-action, info, title, subtitle), so swapping
            // any two still compiles but binds text to the wrong view. A root that is not a
            // ConstraintLayout throws ClassCastException.
            return PortraitVideoDetailBinding(view as ConstraintLayout, aoPortraitNetworkErrorView, aoPortraitToolbar, aoPortraitVideoDetailCta, aoPortraitVideoDetailGroup, aoPortraitVideoDetailInfo, aoPortraitVideoDetailTitle, aoPortraitVideoPlayer, aoPortraitVideoSubtitle)
        }

        /**
         * Produces the exception for each call site to throw after the elvis operator, naming the
         * id by its full resource name rather than its number.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
