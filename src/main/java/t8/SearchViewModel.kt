/*
 * Fetches the brand categories once, when the view model is built, and exposes them as LiveData
 * that starts as an empty list. The fetch runs on the IO dispatcher. A success replaces the list,
 * while a failure leaves it empty and emits the throwable on errorFlow for the screen to collect.
 */
package t8

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.CategoryAPI
import com.garlatec.android.domain.dto.filter.BrandSearchCategoryFilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The brand search (DepartmentBrandFilterSearchActivity): its filter, the brand categories of
 * brand/categories/, loaded when the screen opens; a failure is sent on [errorFlow].
 */
class SearchViewModel @Inject constructor(private val categoryApi: CategoryAPI) : ViewModel() {

    /**
     * Starting empty gives observers an empty list rather than null until the fetch succeeds.
     */
    private val _categories = MutableLiveData<List<BrandSearchCategoryFilterItem>>(emptyList())

    val categories: LiveData<List<BrandSearchCategoryFilterItem>> = _categories

    /**
     * One slot of extra buffer lets emit return without suspending while a collector is still busy
     * with an earlier error.
     */
    private val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    val errorFlow: SharedFlow<Throwable> = errors.asSharedFlow()

    init {
        // This runs once per instance, so a screen re-created after a configuration change does
        // not fetch again.
        viewModelScope.launch {
            // runCatching turns anything blockingGet throws into the failure branch, and both
            // branches run back on viewModelScope's main dispatcher.
            runCatching { withContext(Dispatchers.IO) { categoryApi.getDepartmentBrandCategories().blockingGet() } }
                .onSuccess { _categories.value = it.categories }
                .onFailure { errors.emit(it) }
        }
    }
}
