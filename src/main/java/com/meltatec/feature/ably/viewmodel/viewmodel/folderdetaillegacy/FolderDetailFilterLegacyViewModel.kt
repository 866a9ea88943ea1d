/*
 * Holds the category filter state for one folder's detail screen, identified by folder_sno. The
 * state starts as loading, and refreshCategory runs once at construction and again whenever it is
 * called. refreshCategory fetches the folder's categories, puts a default entry first and picks
 * the selection. selectCategory changes the selection and sends analytics. trackSortApplied
 * reports the current selection along with a sort key. A failed load clears only the loading flag,
 * keeps the previous list and selection, and sends an error dialog effect.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.repository.CategoryRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.util.sanitize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FolderDetailFilterLegacyViewModel(
    handle: SavedStateHandle,
    private val categoryRepository: CategoryRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * If the saved state has no folder_sno, 0 is used and passed to the repository unchanged.
     */
    private val folderSno: Long = handle["folder_sno"] ?: 0L

    private val _state = MutableStateFlow(FolderDetailUiState(isLoading = true, categories = emptyList(), selectedCategory = null))
    val state: StateFlow<FolderDetailUiState> = _state.asStateFlow()

    init {
        refreshCategory()
    }

    // Prepends the default ("all") category to the list
    private fun List<CategoryFilterItem>.withDefaultCategory(): List<CategoryFilterItem> {
        return toMutableList().apply {
            // Inserting at index 0 puts the default ahead of the repository's order; the list is
            // copied first, so the receiver is not changed.
            add(0, CategoryFilterItem.default())
        }
    }

    fun selectCategory(category: CategoryFilterItem) {
        // 이미 선택되어 있으면 아무것도 하지 않음
        if (state.value.selectedCategory?.sno == category.sno) return

        // Matching is by sno, so tapping the chip that is already selected sends no event and
        // leaves the state unchanged.
        analytics.track(
            AnalyticsEvent.APPLY_CATEGORY_CHIP_FILTER,
            params = mapOf(AnalyticsParam.CATEGORY_SNO to category.sno.toString(),
            AnalyticsParam.CATEGORY_NAME to category.name.sanitize())
        )

        _state.update { it.copy(selectedCategory = category) }
    }

    fun trackSortApplied(sortKey: String) {
        // Both category params are null while nothing is selected.
        analytics.track(
            AnalyticsEvent.APPLY_SORT,
            params = mapOf(
                AnalyticsParam.SORT_TYPE to sortKey,
                AnalyticsParam.CATEGORY_SNO to state.value.selectedCategory?.sno?.toString(),
                AnalyticsParam.CATEGORY_NAME to state.value.selectedCategory?.name
            )
        )
    }

    fun refreshCategory() {
        // The old selection survives only if it equals an item in the new list as a whole value.
        // On the first load, or if its fields changed, it falls back to the default.
        scope.launch(
            block = {
                _state.update { it.copy(isLoading = true) }

                val categories = categoryRepository.getLikedFoldersCategories(folderSno).withDefaultCategory()
                val selected = categories.firstOrNull { it == state.value.selectedCategory }
                    ?: CategoryFilterItem.default()

                _state.update { s ->
                    s.copy(
                        isLoading = false,
                        categories = categories,
                        selectedCategory = selected,
                    )
                }
            },
            onError = {
                _state.update { it.copy(isLoading = false) }
                sendAction(
                    GlobalEffect.ErrorDialogEffect(it, MessageIds.FOLDER_EDIT_LOAD_CATEGORY_ERROR)
                )
            }
        )
    }
}
