package com.garlatec.android.ui.activity.folder

import androidx.compose.runtime.State
import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderListState

class SortStateChangeAction(
    private val activity: FolderDetailLegacyActivity,
    private val state: State<FolderListState>,
) : () -> Unit {
    /**
     * Reads the Compose state at call time, so the check sees the latest list state.
     */
    override fun invoke() {
        // Clears the filters and reloads the page unless the list is idle.
        if (state.value != FolderListState.Idle) {
            activity.filterViewModel.clearFilters()
            activity.pageViewModel.reload()
        }
    }
}
