package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.CategoryAPI
import com.garlatec.android.domain.dto.Category
import com.garlatec.android.domain.dto.ALL_CATEGORY_SNO
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fast-delivery (shak) category screen's categories: those of shak_delivery/categories/ under
 * the screen's category (its "category_sno" extra; the whole catalogue without one), loaded once.
 * Each category becomes a page: [categoryIds] and [categoryTitles] hold the same categories in the
 * same order and come only once the list is in, so they always match.
 */
class CategoryViewModel @Inject constructor(
    private val categoryApi: CategoryAPI,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val categorySno: Long = savedStateHandle.get<Long>("category_sno") ?: ALL_CATEGORY_SNO

    /** The loaded categories; null until they come in. */
    private val categories = MutableStateFlow<List<Category>?>(null)

    val categoryIds: Flow<List<Long>> = categories.filterNotNull().map { list -> list.map { it.sno } }

    val categoryTitles: Flow<List<String?>> = categories.filterNotNull().map { list -> list.map { it.name } }

    private val errors = Channel<Throwable>(Channel.BUFFERED)

    /** A load that failed, told to the screen once. */
    val errorEvent: Flow<Throwable> = errors.receiveAsFlow()

    init {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { categoryApi.getShakDeliveryCategories(categorySno).blockingGet() }
            }.onSuccess { categories.value = it }
                .onFailure { if (it !is CancellationException) errors.send(it) }
        }
    }
}
