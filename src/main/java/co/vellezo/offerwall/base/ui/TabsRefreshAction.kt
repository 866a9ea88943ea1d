/*
 * A no-argument function object that calls getTabs on the list pager activity's view model.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class TabsRefreshAction(
    val activity: ListPagerActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.getTabs()
    }
}
