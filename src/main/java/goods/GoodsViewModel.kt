package goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.json.DefaultGsonProvider
import com.garlatec.android.datasource.api.SectionAPI
import com.garlatec.android.domain.dto.Goods
import com.garlatec.android.domain.dto.section.typedSection.GoodsListSection
import filter.SortFilterHolder
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.GoodsState

/**
 * The department goods list (DepartmentGoodsActivity): the goods of brand/goods/ for the screen's
 * component, market type and category (its intent extras), in the picked sort, a page at a time by
 * the backend's next token. The goods are those of the goods-list components of each page.
 */
class GoodsViewModel @Inject constructor(
    private val sectionApi: SectionAPI,
    private val sortFilter: SortFilterHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val component: String = savedStateHandle.get<String>("component").orEmpty()

    /** The market type and category the list is for; one left out is not asked for. */
    private val options: Map<String, Any> = buildMap {
        savedStateHandle.get<Long>("market_type_sno")?.let { put("market_type_sno", it) }
        savedStateHandle.get<Long>("category_sno")?.let { put("category_sno", it) }
    }

    private val gson = DefaultGsonProvider().invoke()

    private val _goods = MutableLiveData<List<Goods>>(emptyList())

    val goods: LiveData<List<Goods>> = _goods

    private val _state = MutableLiveData<GoodsState>()

    val state: LiveData<GoodsState> = _state

    private val _scrollPosition = MutableLiveData<Int>()

    /** Where the list jumps to: its top, once a reload has come in. */
    val scrollPosition: LiveData<Int> = _scrollPosition

    /** The next page's token; null once the last page came in. */
    private var nextToken: String? = null

    private var isLastPage = false

    private var loading: Job? = null

    init {
        loadPage(reload = true)
    }

    /** Loads the list again from its first page (the sort changed). */
    fun reload() {
        loadPage(reload = true)
    }

    /** Loads the next page, once the list comes near its end. */
    fun loadMore() {
        if (!isLastPage) loadPage(reload = false)
    }

    private fun loadPage(reload: Boolean) {
        // A reload replaces a load in flight (its sort is stale); a next page waits for it.
        if (_state.value == GoodsState.Loading && !reload) return
        loading?.cancel()
        _state.value = GoodsState.Loading
        val token = if (reload) null else nextToken
        loading = viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val order = sortFilter.sortFilterType.orEmpty()
                    val response = sectionApi.getBrandGoods(order, token, component, options).execute()
                    check(response.isSuccessful) { response.message() }
                    checkNotNull(response.body())
                }
            }.onSuccess { page ->
                val pageGoods = page.components
                    .filter { it.type?.sectionClass == GoodsListSection::class.java }
                    .flatMap { gson.fromJson(it.entity, GoodsListSection::class.java).itemList.map { item -> item.item } }
                _goods.value = if (reload) pageGoods else _goods.value.orEmpty() + pageGoods
                nextToken = page.nextToken
                isLastPage = page.nextToken == null
                _state.value = GoodsState.Loaded
                if (reload) _scrollPosition.value = 0
            }.onFailure { if (it !is CancellationException) _state.value = GoodsState.Error(it.message) }
        }
    }
}
