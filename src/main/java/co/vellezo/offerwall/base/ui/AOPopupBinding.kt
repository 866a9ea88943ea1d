/*
 * Wraps the inflated popup layout so callers reach its close, indicator, pager and weekly-close
 * views as typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds each child once and passes it to the constructor. The binding only keeps those references
 * and holds no other state.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.view.AOTextView

/**
 * Binding for layout/ao_fragment_popup: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class AOPopupBinding(
    root: ConstraintLayout,
    @JvmField val aoPopupClose: AOTextView,
    @JvmField val aoPopupIndicator: AOTextView,
    @JvmField val aoPopupPager: ViewPager2,
    @JvmField val aoPopupWeeklyClose: AOTextView,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AOPopupBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AOPopupBinding {
            // attachToRoot is always false here, so a given parent only supplies layout params for
            // the root. Attaching is left to the next line.
            val root = inflater.inflate(R.layout.ao_fragment_popup, parent, false)
            // If attachToParent is true but parent is null, nothing is added and the detached root
            // is still bound and returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): AOPopupBinding {
            val aoPopupClose = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_popup_close) ?: throw missing(view, R.id.ao_popup_close)
            val aoPopupIndicator = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_popup_indicator) ?: throw missing(view, R.id.ao_popup_indicator)
            val aoPopupPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.ao_popup_pager) ?: throw missing(view, R.id.ao_popup_pager)
            val aoPopupWeeklyClose = ViewBindings.findChildViewById<AOTextView>(view, R.id.ao_popup_weekly_close) ?: throw missing(view, R.id.ao_popup_weekly_close)
            // The cast runs after all four lookups. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException, and only when every child was found.
            return AOPopupBinding(view as ConstraintLayout, aoPopupClose, aoPopupIndicator, aoPopupPager, aoPopupWeeklyClose)
        }

        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
