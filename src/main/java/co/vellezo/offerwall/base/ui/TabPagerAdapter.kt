/*
 * Pager adapter that turns the tabs list into one list fragment per page.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.vellezo.offerwall.model.entity.AOTab

internal class TabPagerAdapter(activity: FragmentActivity): FragmentStateAdapter(activity) {
    /**
     * Filled by the caller; the page count follows its size, and changes show only after the
     * adapter is notified.
     */
    val tabs = ArrayList<AOTab>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // Brand tabs get a BrandListFragment and every other tab a NormalListFragment; both carry
        // the tab's slug under "tabSlug".
        return when (tab) {
            is AOTab.Brand -> {
                val fragment: Fragment = BrandListFragment()
                fragment.arguments = Bundle().apply { putString("tabSlug", tab.slug) }
                fragment
            }
            else -> {
                val fragment: Fragment = NormalListFragment()
                fragment.arguments = Bundle().apply { putString("tabSlug", tab.slug) }
                fragment
            }
        }
    }
}
