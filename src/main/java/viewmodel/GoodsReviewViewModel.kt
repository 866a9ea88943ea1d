package viewmodel

import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import com.meltatec.arch.presentation.LoadState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reviewlist.ReviewListStore

/**
 * The review screen's list of the goods named by its `goods_sno` extra: loads it from the first
 * page ([load], [refresh] after the sort or filter changed) and tells how that went ([loadState]).
 */
class GoodsReviewViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val reviewApi: ReviewAPI,
    private val store: ReviewListStore,
) : ViewModel() {

    private val goodsSno: Long = handle["goods_sno"] ?: 0L

    private val loadState = MutableLiveData<LoadState>()
    private var loading: Job? = null
    private val listCallbacks = mutableListOf<ObservableList.OnListChangedCallback<ObservableList<Any>>>()

    fun loadState(): LiveData<LoadState> = loadState

    /** Loads the first page, unless the list is already shown. */
    fun load() {
        if (store.items.isEmpty()) refresh()
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        loading?.cancel()
        loadState.value = LoadState.Loading
        loading = viewModelScope.launch {
            runCatching { store.load(reviewApi, goodsSno, fromStart = true) }
                .onSuccess { loadState.value = LoadState.Success }
                .onFailure { if (it !is CancellationException) loadState.value = LoadState.Error(it) }
        }
    }

    /** Hands [onChanged] the list, the first changed position and how many changed, at each change. */
    fun setOnListChanged(onChanged: (list: List<Any>, start: Int, count: Int) -> Unit) {
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onChanged(sender: ObservableList<Any>) = onChanged(sender, 0, sender.size)
            override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = onChanged(sender, start, count)
            override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = onChanged(sender, start, count)
            override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = onChanged(sender, minOf(from, to), count)
            override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = onChanged(sender, start, count)
        }
        listCallbacks += callback
        store.items.addOnListChangedCallback(callback)
    }

    override fun onCleared() {
        listCallbacks.forEach(store.items::removeOnListChangedCallback)
    }
}
