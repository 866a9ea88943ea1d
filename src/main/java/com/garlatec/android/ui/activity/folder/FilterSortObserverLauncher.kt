/*
 * Starts two coroutines in the given scope that pass folder state and sort changes on to the
 * filter view model.
 */
package com.garlatec.android.ui.activity.folder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch

class FilterSortObserverLauncher(private val activity: FolderDetailLegacyActivity) {
    /**
     * Returns once both collectors are launched, without waiting for them; they run until the
     * scope is cancelled.
     */
    suspend fun observe(scope: CoroutineScope) {
        scope.launch {
            // Disabled states are skipped, and a null category filter leaves the current filter
            // selection as it is.
            activity.folderViewModel.uiState
                .filterNot { it.isDisabled }
                .collect { state ->
                    state.categoryFilterItem?.let { activity.filterViewModel.selectCategoryFilter(it) }
                }
        }

        scope.launch {
            // With collectLatest, a newer sort cancels any unfinished handling of the one before
            // it.
            activity.sortViewModel.sortFlow.collectLatest { selectedSort ->
                activity.filterViewModel.updateSort(selectedSort)
            }
        }
    }
}
