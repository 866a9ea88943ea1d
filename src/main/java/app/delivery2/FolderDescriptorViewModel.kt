package app.delivery2

import app.repository.SessionRepository2 as ScreenDescriptorRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext

class FolderDescriptorViewModel @AssistedInject constructor(
    @Assisted val onRequestReset: () -> Unit,
    @Assisted val getToggleLogging: () -> Map<String, String>,
    val screenDescriptorRepository: ScreenDescriptorRepository,
    val screenContext: ScreenContext,
) {
    /**
     * A missing saved-state key falls back to 0.
     */
    val _folderSno: Long = screenContext.savedState.get<Long>(SAVED_STATE_KEY_FOLDER_SNO) ?: 0L
    private val _toggleCount = MutableStateFlow(0)
    val toggleCount: StateFlow<Int> = _toggleCount.asStateFlow()
    // The count of goods the toggle filter leaves (GoodsFilterLambda writes it).
    val toggleCountState: MutableStateFlow<Int> get() = _toggleCount
    private val _items = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> = _items.asStateFlow()
    /**
     * Starts as null, not the empty list, until a subscriber collects. Sharing stops as soon as
     * the last subscriber leaves, but the last value is kept.
     */
    val pagedItems = _items.map { it }.stateIn(screenContext, SharingStarted.WhileSubscribed(), null)
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    companion object {
        private const val SAVED_STATE_KEY_FOLDER_SNO = "folder_sno"
    }

    var selectedKey: String? = null

    @AssistedFactory
    interface FolderDescriptorViewModelFactory {
        fun create(onRequestReset: () -> Unit, getToggleLogging: () -> Map<String, String>): FolderDescriptorViewModel
    }
}
