/*
 * Binds the detail screen layout: ad group, call-to-action, event header and image, main image,
 * description, network error view, notice, subtitle, title and toolbar. inflate and bind work as
 * in the other bindings. The constructor also resolves one extra view, the event container, by id
 * under the root. That lookup runs even when the binding is built directly, so a root without the
 * container fails at construction.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_activity_detail: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class DetailActivityBinding(
    root: ConstraintLayout,
    @JvmField val adGroup: Group,
    @JvmField val aoDetailCta: AOTextView,
    @JvmField val aoDetailEventNotice: AOTextView,
    @JvmField val aoDetailEventImage: AppCompatImageView,
    @JvmField val aoDetailImage: AppCompatImageView,
    @JvmField val aoDetailInfoDescription: AOTextView,
    @JvmField val aoDetailNetworkErrorView: AONetworkErrorView,
    @JvmField val aoDetailNoticeDetail: AOTextView,
    @JvmField val aoDetailSubtitle: AOTextView,
    @JvmField val aoDetailTitle: AOTextView,
    @JvmField val aoDetailToolbar: AOBaseToolbar,
) : ViewBinding {
    /**
     * Declared before aoDetailEventLayout, whose initializer reads rootView. Property initializers
     * run in order, so moving this line below it would read rootView before it is set.
     */
    @JvmField val rootView: ConstraintLayout = root

    /** Not passed in: found under the root by its id. */
    @JvmField val aoDetailEventLayout: View = ViewCompat.requireViewById<View>(rootView, R.id.ao_detail_event_info_container)

    /**
     * Returns the concrete ConstraintLayout rather than View, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DetailActivityBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailActivityBinding {
            // The layout is inflated without attaching. A non-null parent only provides layout
            // params here.
            val root = inflater.inflate(R.layout.ao_activity_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): DetailActivityBinding {
            // The lookups run in a fixed order, and the first missing id stops bind with the
            // missing-view exception. The event container is not checked here; it is checked
            // later, in the constructor.
            val adGroup = ViewBindings.findChildViewById<Group>(view, R.id.ao_detail_ad_group) ?: throw missing(view, R.id.ao_detail_ad_group)
            val aoDetailCta = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_cta) ?: throw missing(view, R.id.ao_detail_cta)
            // The field aoDetailEventNotice reads the id ao_detail_event_header.
            val aoDetailEventNotice = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_event_header) ?: throw missing(view, R.id.ao_detail_event_header)
            val aoDetailEventImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_detail_event_image) ?: throw missing(view, R.id.ao_detail_event_image)
            val aoDetailImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_detail_image) ?: throw missing(view, R.id.ao_detail_image)
            // The same id is used by DetailInfoBinding for its description, each within its own
            // layout.
            val aoDetailInfoDescription = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_info_description) ?: throw missing(view, R.id.ao_detail_info_description)
            val aoDetailNetworkErrorView = ViewBindings.findChildViewById<AONetworkErrorView>(view, R.id.ao_detail_network_error_view) ?: throw missing(view, R.id.ao_detail_network_error_view)
            // The field aoDetailNoticeDetail reads the id ao_detail_notice.
            val aoDetailNoticeDetail = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_notice) ?: throw missing(view, R.id.ao_detail_notice)
            val aoDetailSubtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_subtitle) ?: throw missing(view, R.id.ao_detail_subtitle)
            val aoDetailTitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_title) ?: throw missing(view, R.id.ao_detail_title)
            val aoDetailToolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view, R.id.ao_detail_toolbar) ?: throw missing(view, R.id.ao_detail_toolbar)
            // The cast and construction come after all eleven lookups. The constructor then runs
            // requireViewById for the event container, which throws if that container is absent.
            return DetailActivityBinding(view as ConstraintLayout, adGroup, aoDetailCta, aoDetailEventNotice, aoDetailEventImage, aoDetailImage, aoDetailInfoDescription, aoDetailNetworkErrorView, aoDetailNoticeDetail, aoDetailSubtitle, aoDetailTitle, aoDetailToolbar)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
