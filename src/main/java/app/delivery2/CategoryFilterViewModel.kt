/*
 * Loads the category list once at construction, for the folder in saved state under "folder_sno"
 * (0L when absent), and exposes it along with derived flags. A non-empty result is stored with a
 * default item placed first. A failed load emits an error dialog event instead. categoryVisible
 * and selectedCategoryState both read the same list, so they change together when it arrives. A
 * chip tap is handed to CategorySelectedAction along with this view model.
 */
package app.delivery2

import app.folder2.CategoryResetRef
import app.filter.ui.CategorySelectedAction
import app.coroutine.launchWithHandler
import app.navigation.UiEvent
import app.repository.LinkRepository
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext

class CategoryFilterViewModel(
    internal val onRequestReset: CategoryResetRef,
    private val categoryRepository: LinkRepository,
    internal val screenContext: ScreenContext,
) {
    val selectedFolderSno: Long = screenContext.savedState.get<Long>("folder_sno") ?: 0L

    private val categories: MutableStateFlow<List<CategoryFilterItem>> =
        MutableStateFlow(emptyList())
    val categoriesFlow: StateFlow<List<CategoryFilterItem>> = categories.asStateFlow()

    /**
     * True while the list is empty, meaning not yet loaded or the folder had no categories. The
     * false seed holds only until collection starts and sees the empty list.
     */
    val selectedCategoryState = EmptyFlowMapper(categories)
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    /** Whether the category row shows: only once categories were loaded. */
    val categoryVisible: StateFlow<Boolean> = categories.map { it.isNotEmpty() }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    /**
     * Starts as the default item, the same one load puts at index 0.
     */
    internal val selectedItem = MutableStateFlow(CategoryFilterItem.default())
    val selectedItemFlow = selectedItem.asStateFlow()

    init {
        screenContext.launchWithHandler(
            block = {
                val list = categoryRepository.loadLink(selectedFolderSno)
                if (list.isNotEmpty()) {
                    // A 3-item result becomes 4 chips with the default first. An empty result
                    // leaves categories empty, so the row stays hidden.
                    categories.value = listOf(CategoryFilterItem.default()) + list
                }
            },
            onError = { throwable ->
                screenContext.emit(UiEvent.ErrorDialogEvent(throwable, R.string.fail_to_get_filter))
            }
        )
    }

    /** A category chip's tap: selects [item] and reloads the goods (CategorySelectedAction). */
    fun onItemSelected(item: CategoryFilterItem) {
        // The action is built with the tapped item and invoked inside the screen scope.
        screenContext.launch { CategorySelectedAction(this@CategoryFilterViewModel, item)() }
    }

    interface CategoryFilterViewModelFactory {
        fun create(
            onRequestReset: CategoryResetRef,
        ): CategoryFilterViewModel
    }
}
