/*
 * Passes a deep-link id to the list pager activity's view model to show its detail, and does
 * nothing for -1.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class ListPagerDeepLinkLambda(private val activity: ListPagerActivity): suspend (Int) -> Unit {
    override suspend fun invoke(id: Int) {
        if (id == -1) return
        activity.viewModel.showDetailDeepLink(id)
    }
}
