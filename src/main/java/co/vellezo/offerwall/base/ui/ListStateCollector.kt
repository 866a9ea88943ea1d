package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ListStateCollector(private val owner: BaseListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { owner.pagerViewModel.tabs.collect({ owner.processTabs(it) }) }

        scope.launch { owner.getViewModel().ads.collect({ owner.submitList(it) }) }

        scope.launch { owner.getViewModel().totalReward.collect({ owner.showTotalReward(it) }) }

        scope.launch { owner.getViewModel().currentSortType.collect(SortTypeCollector(owner)) }

        owner.onConfigure(scope)
    }
}
