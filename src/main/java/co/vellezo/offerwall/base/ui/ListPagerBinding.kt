/*
 * Inflates or wraps the ao_activity_list_pager layout and exposes its network error view, pager,
 * tab layout and toolbar next to the ConstraintLayout root. Both inflate overloads route to bind.
 * bind finds the four ids in order and throws a NullPointerException naming the first absent one;
 * then it casts the root and builds the binding.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import com.google.android.material.tabs.TabLayout

/**
 * Binding for layout/ao_activity_list_pager: holds the views the code reads; getRoot returns the inflated ConstraintLayout.
 */
internal class ListPagerBinding(
    root: ConstraintLayout,
    @JvmField val networkErrorView: AONetworkErrorView,
    @JvmField val viewPager: ViewPager2,
    @JvmField val tabLayout: TabLayout,
    @JvmField val aoListToolbar: AOBaseToolbar,
) : ViewBinding {
    @JvmField val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ListPagerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListPagerBinding {
            // attachToRoot false returns the layout root itself; the optional attach is done right
            // after.
            val root = inflater.inflate(R.layout.ao_activity_list_pager, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Every view is required; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(view: View): ListPagerBinding {
            // Field names differ from the ids: networkErrorView comes from ao_list_network_error,
            // viewPager from ao_list_pager and tabLayout from ao_list_tab.
            val networkErrorView = ViewBindings.findChildViewById<AONetworkErrorView>(view, R.id.ao_list_network_error) ?: throw missing(view, R.id.ao_list_network_error)
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.ao_list_pager) ?: throw missing(view, R.id.ao_list_pager)
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.ao_list_tab) ?: throw missing(view, R.id.ao_list_tab)
            val aoListToolbar = ViewBindings.findChildViewById<AOBaseToolbar>(view, R.id.ao_list_toolbar) ?: throw missing(view, R.id.ao_list_toolbar)
            // Fails with ClassCastException when the root is not a ConstraintLayout; each argument
            // has a different type, so a reordering would not compile.
            return ListPagerBinding(view as ConstraintLayout, networkErrorView, viewPager, tabLayout, aoListToolbar)
        }

        /**
         * The message names the missing id by its full resource name.
         */
        private fun missing(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
