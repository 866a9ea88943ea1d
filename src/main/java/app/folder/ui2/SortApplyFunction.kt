/*
 * Opens the sort picker with the currently selected sort and the analytics state's filter items,
 * and routes a pick to SortKeyClickHandler.
 */
package app.folder.ui2

import folder.ui.FolderFilterViewModel
import folder.ui.SortKeyClickHandler

class SortApplyFunction(
    private val receiver: FolderFilterViewModel
) : () -> Unit {
    override fun invoke() {
        val state = receiver.analytics
        // Does nothing while no sort is selected.
        val selected = state.selectedSortFlow.value ?: return
        receiver.sortUseCase.openSortFilter(
            currentSort = selected,
            sortList = state.toFilterItems(),
            onSelected = SortKeyClickHandler(receiver)
        )
    }
}
