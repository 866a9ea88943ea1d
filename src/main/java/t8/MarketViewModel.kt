package t8

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.MarketAPI
import com.garlatec.android.domain.dto.Market
import com.meltatec.arch.presentation.LoadState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The brand market list (DepartmentBrandMarketActivity): the markets of brand/markets/, a page at
 * a time, each next page after the last market's sno, until a page comes back empty.
 */
open class MarketViewModel @Inject constructor(private val marketApi: MarketAPI) : ViewModel() {

    private val _title = MutableLiveData<String>()

    /** The list's title, as the backend names it. */
    val title: LiveData<String> = _title

    private val _markets = MutableLiveData<List<Market>>(emptyList())

    val markets: LiveData<List<Market>> = _markets

    private val _loadState = MutableLiveData<LoadState>(LoadState.Idle)

    val loadState: LiveData<LoadState> = _loadState

    private var isLastPage = false

    /** Loads the first page, unless the list is loaded already (the screen was re-created). */
    fun load() {
        if (_markets.value.isNullOrEmpty()) loadPage(lastSno = null)
    }

    /** Loads the page after the markets shown, once the list comes near its end. */
    fun loadMore() {
        val lastSno = _markets.value?.lastOrNull()?.sno ?: return
        if (!isLastPage) loadPage(lastSno)
    }

    private fun loadPage(lastSno: Long?) {
        if (_loadState.value == LoadState.Loading) return
        _loadState.value = LoadState.Loading
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { marketApi.getDepartmentBrandMarket(lastSno).blockingGet() } }
                .onSuccess { response ->
                    val shown = if (lastSno == null) emptyList() else _markets.value.orEmpty()
                    // Each market keeps the list it came from and its place in it, for its click.
                    response.markets.forEachIndexed { index, market ->
                        market.listId = response.listId
                        market.listIndex = shown.size + index
                    }
                    _title.value = response.title
                    _markets.value = shown + response.markets
                    isLastPage = response.markets.isEmpty()
                    _loadState.value = LoadState.Idle
                }
                .onFailure { _loadState.value = LoadState.Error(it) }
        }
    }
}
