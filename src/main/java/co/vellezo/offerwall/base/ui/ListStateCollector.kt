/*
 * Launches one coroutine per source in the given scope to keep a list fragment in sync with its
 * view models: the pager tabs, the ad list, the total reward derived from that list, and the sort
 * type. It then runs the owner's onConfigure in the same scope.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.aoGetTotalReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class ListStateCollector(private val owner: BaseListFragment<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { owner.pagerViewModel.tabs.collect { ProcessTabsLambda(owner).invoke(it) } }

        // Null emissions are skipped, so a list is submitted only once ads exist.
        scope.launch { owner.getViewModel().ads.filterNotNull().collect { SubmitListLambda(owner).invoke(it) } }

        // The reward still to earn from the listed ads, shown as the list's title.
        scope.launch {
            owner.getViewModel().ads.filterNotNull()
                .map { aoGetTotalReward(it.filterIsInstance<AOAd>()).aoCommaSeparated() }
                .collect(HighlightMatchLambda(owner))
        }

        scope.launch { owner.getViewModel().currentSortType.collect(SortTypeCollector(owner)) }

        // This runs straight after the launches, which do not wait for their first values.
        with(owner) { scope.onConfigure() }
    }
}
