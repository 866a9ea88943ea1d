package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import co.vellezo.offerwall.model.entity.AOSortType

/**
 * Creates the [SortTypeAdapter] with the current selection and a click callback.
 *
 * purpose  : [AOSortViewModel]의 선택된 정렬과 사용자 클릭 콜백을 바탕으로 [SortTypeAdapter]를 구성하여 반환.
 */
internal class SortOptionsProvider(private val host: SortDialogFragment) : () -> SortTypeAdapter {
	override fun invoke(): SortTypeAdapter {
		// selectedId is read once when the adapter is built; clicks go to onSortSelected.
		return SortTypeAdapter(host.viewModel.selectedId) { sortType: AOSortType ->
			host.viewModel.onSortSelected(sortType)
		}
	}
}
