package app.folder.ui2

import com.meltatec.feature.ably.viewmodel.usecase.SortUseCase
import folder.ui.FolderFilterViewModel
import folder.ui.SortKeyClickHandler

class SortApplyFunction(
    private val receiver: FolderFilterViewModel
) : () -> Unit {
    override fun invoke() {
        val state = receiver.state
        // With no sort selected, the sort filter does not open.
        val selected = state.sortState.selectedSortFlow.value ?: return
        SortUseCase.openSortFilter(
            vm = receiver.sortUseCase,
            selectedSort = selected,
            sorts = state.toFilterItems(),
            onKeyClick = SortKeyClickHandler(receiver)
        )
    }
}
