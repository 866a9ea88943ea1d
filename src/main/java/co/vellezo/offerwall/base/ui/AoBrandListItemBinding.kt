/*
 * Holds the views of one brand list row: icon, label and subtitle texts, an action container with
 * its text, a time text and a "new" marker. inflate creates the row and hands it to bind. bind
 * resolves each child in a fixed order and throws on the first one absent. The binding keeps no
 * state beyond these references, so an adapter can create one per row and reuse it.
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
 * Binding for layout/ao_brand_list_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AoBrandListItemBinding(
    root: ConstraintLayout,
    @JvmField val aoBrandListIcon: AppCompatImageView,
    @JvmField val labelText: AOTextView,
    @JvmField val subtitleText: AOTextView,
    @JvmField val actionButton: ConstraintLayout,
    @JvmField val actionText: AOTextView,
    @JvmField val aoBrandListTime: AOTextView,
    @JvmField val aoBrandListNew: View,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Inflates without a parent, so the row's root layout params from XML are not applied
         * until a container adds it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AoBrandListItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AoBrandListItemBinding {
            // The parent, if any, is passed only for layout params. Attaching happens separately,
            // so inflate never returns the parent instead of the row.
            val root = inflater.inflate(R.layout.ao_brand_list_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AoBrandListItemBinding {
            // Lookups run top to bottom, and a failure stops at the first missing id. If both the
            // icon and the label are absent, only the icon is reported.
            val aoBrandListIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_brand_list_icon) ?: throw missing(view, R.id.ao_brand_list_icon)
            // The field names differ from the ids: labelText reads ao_brand_list_label, and
            // subtitleText, actionButton and actionText likewise map to the ids shown.
            val labelText = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_brand_list_label) ?: throw missing(view, R.id.ao_brand_list_label)
            val subtitleText = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_brand_list_subtitle) ?: throw missing(view, R.id.ao_brand_list_subtitle)
            // The action area must be a ConstraintLayout. A view of another type under this id
            // raises ClassCastException instead of the missing-view exception.
            val actionButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ao_brand_list_action) ?: throw missing(view, R.id.ao_brand_list_action)
            val actionText = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_brand_list_action_text) ?: throw missing(view, R.id.ao_brand_list_action_text)
            val aoBrandListTime = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_brand_list_time) ?: throw missing(view, R.id.ao_brand_list_time)
            // It is held as a plain View, so any view type under this id is accepted.
            val aoBrandListNew = ViewBindings.findChildViewById<View>(view, R.id.ao_brand_list_new) ?: throw missing(view, R.id.ao_brand_list_new)
            return AoBrandListItemBinding(view as ConstraintLayout, aoBrandListIcon, labelText, subtitleText, actionButton, actionText, aoBrandListTime, aoBrandListNew)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
