/*
 * Binds the detail info layout: description, event header and image, notice, subtitle and title.
 * inflate creates the tree detached and passes it to bind. bind fetches the six children in a
 * fixed order and wraps them with the ConstraintLayout root. The binding keeps only those
 * references and no other state.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_fragment_detail_info: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class DetailInfoBinding(
    root: ConstraintLayout,
    @JvmField val description: AOTextView,
    @JvmField val eventHeader: AOTextView,
    @JvmField val eventImage: AppCompatImageView,
    @JvmField val notice: AOTextView,
    @JvmField val subtitle: AOTextView,
    @JvmField val title: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DetailInfoBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailInfoBinding {
            // attachToRoot is false, so the parent only shapes the root's layout params until
            // addView below runs.
            val root = inflater.inflate(R.layout.ao_fragment_detail_info, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): DetailInfoBinding {
            // Lookups search descendants of view only. The description comes first, so it is
            // reported when several ids are missing.
            val description = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_info_description) ?: throw missing(view, R.id.ao_detail_info_description)
            val eventHeader = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_info_event_header) ?: throw missing(view, R.id.ao_detail_info_event_header)
            val eventImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_detail_info_event_image) ?: throw missing(view, R.id.ao_detail_info_event_image)
            val notice = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_info_notice) ?: throw missing(view, R.id.ao_detail_info_notice)
            val subtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_info_subtitle) ?: throw missing(view, R.id.ao_detail_info_subtitle)
            val title = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_detail_info_title) ?: throw missing(view, R.id.ao_detail_info_title)
            // The root cast happens after every lookup, so a wrong root type surfaces only once
            // all six children were found.
            return DetailInfoBinding(view as ConstraintLayout, description, eventHeader, eventImage, notice, subtitle, title)
        }

        /**
         * Builds the exception instead of throwing it, so each caller throws at the lookup that
         * failed. The message carries the resolved resource name.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
