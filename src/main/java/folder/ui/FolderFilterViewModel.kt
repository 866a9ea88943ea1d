/*
 * Holds the folder filter screen's state in a MutableStateFlow and exposes it read-only as state.
 * Each click handler delegates to a separate action object that receives this view model and
 * reaches its repositories, sort store and state through it. notifySortChanged emits a SortChanged
 * event. At construction the sort store is given every sort from the source, and its selected sort
 * is mirrored into the ui state.
 */
package folder.ui

import app.repository.FolderRepository
import app.repository.SessionRepository2
import app.repository.SortSource
import app.sortfilter.SortFilterStore
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.viewmodel.usecase.SearchViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext

class FolderFilterViewModel(
    sortRepository: SortSource,
    internal val folderRepository: FolderRepository,
    internal val screenDescriptorRepository: SessionRepository2,
    internal val sortUseCase: SearchViewModel,
    internal val screenContext: ScreenContext
) {
    internal val analytics = SortFilterStore(screenContext)

    /**
     * The screen starts with no sort and with a list holding only the default category, which is
     * also selected. Both toggles start off.
     */
    internal val uiState = MutableStateFlow(
        FolderFilterUiState(
            null,
            listOf(CategoryFilterItem.default()),
            CategoryFilterItem.default(),
            false,
            false
        )
    )
    internal val state = uiState.asStateFlow()

    /** The sort chip: opens the sort choice dialog. */
    fun onClickSort() = app.folder.ui2.SortApplyFunction(this)()

    /** The arrival-guarantee (third-PL) filter toggle. */
    fun onClickArrivalGuarantee() = app.flow.ThirdPlToggleAction(this)()

    /** The fast-delivery (today) filter toggle. */
    fun onClickFastDelivery() = app.flow.GroupFastToggleAction(this)()

    fun notifySortChanged() {
        screenContext.emit(FolderEvent.SortChanged())
    }

    init {
        analytics.updateSortList(sortRepository.all())

        // Each sort the store emits replaces only selectedSort. Because update is atomic, a
        // concurrent change to categories or toggles is kept.
        screenContext.launch {
            analytics.selectedSortFlow.collectLatest { sort ->
                uiState.update {
                    it.copy(selectedSort = sort)
                }
            }
        }
    }
}
