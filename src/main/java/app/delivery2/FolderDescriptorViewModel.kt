package app.delivery2

import app.repository.SessionRepository2 as ScreenDescriptorRepository
import com.meltatec.feature.ably.domain.dto.DeliveryToggleType
import com.meltatec.feature.commerce.domain.dto.DeliveryType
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
    private val _items = MutableStateFlow<DeliveryToggleType?>(null)
    val items: StateFlow<DeliveryToggleType?> = _items.asStateFlow()
    // The delivery toggle the folder's goods offer (the goods load writes it); null: no toggle.
    val toggleTypeState: MutableStateFlow<DeliveryToggleType?> get() = _items
    /**
     * Starts as null, not the empty list, until a subscriber collects. Sharing stops as soon as
     * the last subscriber leaves, but the last value is kept.
     */
    val pagedItems = _items.map { it }.stateIn(screenContext, SharingStarted.WhileSubscribed(), null)
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    // Whether the delivery toggle is on (the toggle's click writes it).
    val toggleStateHolder: MutableStateFlow<Boolean> get() = _loading
    val folderSno: Long get() = _folderSno

    /** Stores the toggle's new state as the headline toggle, as the other one-line toggles do. */
    suspend fun onRequestReset(isOn: Boolean) = screenDescriptorRepository.updateSession(isOn)

    // The delivery types the folder's goods offer to narrow to (the goods load writes them).
    val deliveryTypes = MutableStateFlow<List<DeliveryType>>(emptyList())

    /** The delivery types the goods offer; the toggle shows the first that has one, none without them. */
    fun setDeliveryTypes(types: List<DeliveryType>) {
        deliveryTypes.value = types
        _items.value = types.firstNotNullOfOrNull { type -> DeliveryToggleType.entries.firstOrNull { it.value == type.value } }
    }

    /** The toggle changed: the goods reload from the first page. */
    fun onToggleChanged() = onRequestReset.invoke()

    companion object {
        private const val SAVED_STATE_KEY_FOLDER_SNO = "folder_sno"
    }

    var selectedKey: String? = null

    @AssistedFactory
    interface FolderDescriptorViewModelFactory {
        fun create(onRequestReset: () -> Unit, getToggleLogging: () -> Map<String, String>): FolderDescriptorViewModel
    }
}
