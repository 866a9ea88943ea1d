/*
 * Factory that builds a new TabPagerAdapter, bound to the given ListPagerActivity, each time it is
 * invoked.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class CreatePagerAdapterLambda(
    private val activity: ListPagerActivity,
) : () -> TabPagerAdapter {

    override fun invoke(): TabPagerAdapter {
        return TabPagerAdapter(activity)
    }
}
