/*
 * Builds the list pager activity's binding. It inflates the layout and looks up four required
 * views in order: the network error view, the pager, the tabs and the toolbar.
 */
package co.vellezo.offerwall.base.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBindings

internal class ListPagerBindingFactory(private val activity: ListPagerActivity) : () -> ListPagerBinding {
    override fun invoke(): ListPagerBinding {
        // Inflated with no parent and not attached.
        val view = activity.layoutInflater.inflate(R.layout.ao_activity_list_pager, null, false)
        var i = R.id.ao_list_network_error
        // Each lookup runs only if the previous one succeeded. If the chain ends in null, i still
        // holds the id of the first missing view. For example, a missing pager leaves i at
        // ao_list_pager, and the thrown message names it.
        return (ViewBindings.findChildViewById<android.view.View>(view, i) as AONetworkErrorView?)?.let { aONetworkErrorView ->
            i = R.id.ao_list_pager
            (ViewBindings.findChildViewById<android.view.View>(view, i) as ViewPager2?)?.let { viewPager2 ->
                i = R.id.ao_list_tab
                (ViewBindings.findChildViewById<android.view.View>(view, i) as TabLayout?)?.let { tabLayout ->
                    i = R.id.ao_list_toolbar
                    (ViewBindings.findChildViewById<android.view.View>(view, i) as AOBaseToolbar?)?.let { aOBaseToolbar ->
                        ListPagerBinding(view as ConstraintLayout, aONetworkErrorView, viewPager2, tabLayout, aOBaseToolbar)
                    }
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }


}
