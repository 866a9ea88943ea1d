/*
 * Gives typed access to one popup item: a thumbnail image plus title, subtitle and call-to-action
 * text views. inflate builds the view tree, and bind walks it once to fetch each child by id. The
 * result only keeps those references. bind passes them to the constructor by position, so the
 * argument order in its return must match the parameter order.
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
 * Binding for layout/ao_ad_popup_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AdPopupItemBinding(
    root: ConstraintLayout,
    @JvmField val aoPopupThumbnail: AppCompatImageView,
    @JvmField val aoPopupTitle: AOTextView,
    @JvmField val aoPopupSubtitle: AOTextView,
    @JvmField val aoPopupCta: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdPopupItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdPopupItemBinding {
            val root = inflater.inflate(R.layout.ao_ad_popup_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AdPopupItemBinding {
            // findChildViewById searches only below the given view and never matches the view
            // itself. The root's own id cannot satisfy any of these lookups.
            val aoPopupThumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_popup_thumbnail) ?: throw missing(view, R.id.ao_popup_thumbnail)
            val aoPopupTitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_popup_title) ?: throw missing(view, R.id.ao_popup_title)
            val aoPopupSubtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_popup_subtitle) ?: throw missing(view, R.id.ao_popup_subtitle)
            val aoPopupCta = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_popup_cta) ?: throw missing(view, R.id.ao_popup_cta)
            return AdPopupItemBinding(view as ConstraintLayout, aoPopupThumbnail, aoPopupTitle, aoPopupSubtitle, aoPopupCta)
        }

        /**
         * getResourceName gives the full package:type/entry name, so the message names the missing
         * id rather than a bare number.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
