package co.vellezo.offerwall.base.ui

import coroutines.TaskScope
import app.functions.CollectingFlow
import flows.collectIn

class ListStateCollector(private val owner: BaseListFragment) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        collectIn(
            CollectingFlow({ owner.processTabs(it) }, owner.pagerViewModel.tabs),
            scope,
        )

        collectIn(
            CollectingFlow({ owner.submitList(it) }, owner.getViewModel().ads),
            scope,
        )

        collectIn(
            CollectingFlow({ owner.showTotalReward(it) }, owner.getViewModel().totalReward),
            scope,
        )

        collectIn(
            CollectingFlow(SortTypeCollector(owner), owner.getViewModel().currentSortType),
            scope,
        )

        owner.onConfigure(scope)
    }
}
