/*
 * Reloads categories from the repository, keeps the current selection when possible, and then
 * emits SortChanged.
 */
package folder.ui

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import kotlinx.coroutines.flow.update

class FolderListLoader(private val viewModel: FolderFilterViewModel) {

    suspend fun load() {
        val uiState = viewModel.uiState
        val categories = viewModel.folderRepository.syncFolder().toMutableList().apply {
            // The default category is inserted at index 0, ahead of the synced ones.
            add(0, CategoryFilterItem.default())
        }

        // The old selection survives only if an equal item is in the fresh list. If that category
        // is gone, the selection falls back to the default.
        val selectedCategory = categories.find { it == uiState.value.selectedCategory }
        uiState.update {
            it.copy(
                categories = categories,
                selectedCategory = selectedCategory ?: CategoryFilterItem.default()
            )
        }
        viewModel.notifySortChanged()
    }
}
