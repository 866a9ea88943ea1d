/*
 * Starts collecting the host view model's sortTypes in the given scope and submits each emitted
 * list to the host adapter.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * purpose  : [AOSortViewModel.sortTypes] 상태를 StateFlow로 수집하여 [SortTypeAdapter]에 제출.
 */
internal class SortTypesCollector(private val host: SortDialogFragment) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// launchIn returns at once, so invoke does not wait; collection lasts as long as the
		// scope.
		host.viewModel.sortTypes
			.onEach { host.adapter.submitList(it) }
			.launchIn(scope)
	}
}
