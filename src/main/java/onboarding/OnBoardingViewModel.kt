package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.OnBoardingAPI
import com.garlatec.android.datasource.dao.onboarding.ResponseDirectOnBoardingFilters
import com.garlatec.android.domain.dto.onboarding.OnBoardingCategory
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The direct onboarding's page state, shared by its activity and pager pages: [currentPage] is
 * the page shown (0 is the first); the pager follows it. Page 0 picks [categories]; [moveNext] loads
 * their [filters] for page 1, which picks styles and a price range, shows [matchingCount] and, on
 * [complete], sends the picks as the member's taste ([finished] once the server took it).
 */
class OnBoardingViewModel(private val api: OnBoardingAPI) : ViewModel() {

    private val _currentPage = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = _currentPage.asStateFlow()

    private val _categories = MutableStateFlow<List<OnBoardingCategory>>(emptyList())
    val categories: StateFlow<List<OnBoardingCategory>> = _categories.asStateFlow()

    /** The snos of the picked categories and styles, in the order picked. */
    private val _pickedCategories = MutableStateFlow<List<Long>>(emptyList())
    val pickedCategories: StateFlow<List<Long>> = _pickedCategories.asStateFlow()

    private val _filters = MutableStateFlow<ResponseDirectOnBoardingFilters?>(null)
    val filters: StateFlow<ResponseDirectOnBoardingFilters?> = _filters.asStateFlow()

    private val _pickedStyles = MutableStateFlow<List<Long>>(emptyList())
    val pickedStyles: StateFlow<List<Long>> = _pickedStyles.asStateFlow()

    /** The chosen price range, within the filters' minPrice..maxPrice. */
    private val _priceRange = MutableStateFlow(0..0)
    val priceRange: StateFlow<IntRange> = _priceRange.asStateFlow()

    /** How many goods match the picks; null until counted. */
    private val _matchingCount = MutableStateFlow<Int?>(null)
    val matchingCount: StateFlow<Int?> = _matchingCount.asStateFlow()

    private val _finished = MutableStateFlow(false)
    val finished: StateFlow<Boolean> = _finished.asStateFlow()

    private var filtersJob: Job? = null
    private var previewJob: Job? = null

    init {
        viewModelScope.launch {
            try {
                _categories.value = api.getDirectOnBoardingCategories().itemList
            } catch (e: Exception) {
                ErrorLogger.error(e, "direct onboarding categories")
            }
        }
    }

    /** Steps one page back; the first page stays put. */
    fun moveBack() {
        _currentPage.value = (_currentPage.value - 1).coerceAtLeast(0)
    }

    fun toggleCategory(sno: Long) {
        _pickedCategories.value = _pickedCategories.value.let { if (sno in it) it - sno else it + sno }
    }

    /** Moves to page 1 and loads the picked categories' filters, in place of those of earlier picks. */
    fun moveNext() {
        val categorySnos = _pickedCategories.value
        _currentPage.value = 1
        filtersJob?.cancel()
        previewJob?.cancel()
        _filters.value = null
        _pickedStyles.value = emptyList()
        _matchingCount.value = null
        filtersJob = viewModelScope.launch {
            try {
                val filters = api.getDirectOnBoardingFilters(categorySnos)
                _filters.value = filters
                _priceRange.value = filters.minPrice..filters.maxPrice
                preview()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.error(e, "direct onboarding filters")
            }
        }
    }

    fun toggleStyle(sno: Long) {
        _pickedStyles.value = _pickedStyles.value.let { if (sno in it) it - sno else it + sno }
        preview()
    }

    /** Moves the lowest price by [steps] price intervals, between the filters' minPrice and the highest price. */
    fun stepMinPrice(steps: Int) {
        val filters = _filters.value ?: return
        val range = _priceRange.value
        _priceRange.value = (range.first + steps * filters.priceInterval).coerceIn(filters.minPrice, range.last)..range.last
        preview()
    }

    /** Moves the highest price by [steps] price intervals, between the lowest price and the filters' maxPrice. */
    fun stepMaxPrice(steps: Int) {
        val filters = _filters.value ?: return
        val range = _priceRange.value
        _priceRange.value = range.first..(range.last + steps * filters.priceInterval).coerceIn(range.first, filters.maxPrice)
        preview()
    }

    /** Counts the goods matching the picks; a newer count replaces one still on its way. */
    private fun preview() {
        previewJob?.cancel()
        val range = _priceRange.value
        previewJob = viewModelScope.launch {
            try {
                _matchingCount.value = api.getDirectOnBoardingFilteringPreview(
                    _pickedCategories.value, _pickedStyles.value, range.first, range.last).totalCount
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.error(e, "direct onboarding preview")
            }
        }
    }

    /** Sends the picks as the member's taste; [finished] once the server took them. */
    fun complete() {
        val range = _priceRange.value
        val body = Gson().toJson(mapOf(
            "category_snos" to _pickedCategories.value,
            "style_snos" to _pickedStyles.value,
            "min_price" to range.first,
            "max_price" to range.last,
        )).toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            try {
                if (api.setDirectOnBoardingTaste(body).isSuccessful) _finished.value = true
            } catch (e: Exception) {
                ErrorLogger.error(e, "direct onboarding taste")
            }
        }
    }
}
