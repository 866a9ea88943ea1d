/*
 * Starts two collectors in the given scope: each tabs emission calls setupTabs, and each adId goes
 * to ListPagerDeepLinkLambda. Because launchIn returns at once, invoke does not suspend, and
 * collection lasts as long as the scope.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class TabsAndAdIdCollector(private val activity: ListPagerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.tabs
            .onEach { tabs -> activity.setupTabs(tabs) }
            .launchIn(scope)

        activity.viewModel.adId
            .onEach(ListPagerDeepLinkLambda(activity))
            .launchIn(scope)
    }
}
