/*
 * Binds a generic list row: icon, "new" marker, title, subtitle, badge, a call-to-action button
 * and a two-line timer text. inflate builds the row, and bind fetches all seven children in a
 * fixed order before constructing the binding. Both the plain button and the timer view are
 * required, so the layout must contain both.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.ui.view.AOButtonView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.AOTwoLineTextView

/**
 * Binding for layout/ao_list_item: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AoListItemBinding(
    root: ConstraintLayout,
    @JvmField val icon: AppCompatImageView,
    @JvmField val newLabel: View,
    @JvmField val title: AOTextView,
    @JvmField val subtitle: AOTextView,
    @JvmField val badge: AOTextView,
    @JvmField val cta: AOButtonView,
    @JvmField val timerCta: AOTwoLineTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AoListItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AoListItemBinding {
            // The row is inflated detached. Without a parent, its root layout params from XML are
            // not applied at this point.
            val root = inflater.inflate(R.layout.ao_list_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AoListItemBinding {
            // Each lookup checks only descendants of the given view, and the first id not found
            // ends binding with an exception.
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ao_list_icon) ?: throw missing(view, R.id.ao_list_icon)
            val newLabel = ViewBindings.findChildViewById<View>(view, R.id.ao_list_new) ?: throw missing(view, R.id.ao_list_new)
            val title = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_list_title) ?: throw missing(view, R.id.ao_list_title)
            val subtitle = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_list_subtitle) ?: throw missing(view, R.id.ao_list_subtitle)
            val badge = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_list_badge) ?: throw missing(view, R.id.ao_list_badge)
            // The call to action must be an AOButtonView. A view of another type under this id
            // causes ClassCastException, not the missing-view error.
            val cta = ViewBindings.findChildViewById<AOButtonView>(view, R.id.ao_list_cta) ?: throw missing(view, R.id.ao_list_cta)
            // The timer view is looked up after the button. Both must exist even if only one is
            // shown at a time.
            val timerCta = ViewBindings.findChildViewById<AOTwoLineTextView>(view, R.id.ao_list_timer_cta) ?: throw missing(view, R.id.ao_list_timer_cta)
            // The seven views are passed in constructor order. Reordering the parameters requires
            // reordering this call.
            return AoListItemBinding(view as ConstraintLayout, icon, newLabel, title, subtitle, badge, cta, timerCta)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
