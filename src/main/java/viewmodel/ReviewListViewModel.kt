package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import com.meltatec.arch.presentation.LoadState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reviewlist.ReviewListStore

/** The review list's next pages, asked for as its rows are shown, and how loading them goes ([state]). */
class ReviewListViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val reviewApi: ReviewAPI,
    private val store: ReviewListStore,
) : ViewModel() {

    private val goodsSno: Long = handle["goods_sno"] ?: 0L

    private val state = MutableLiveData<LoadState>()
    private var loading: Job? = null

    fun state(): LiveData<LoadState> = state

    /** Loads the page after the last review shown, unless one is loading or the list has ended. */
    fun loadNext() {
        if (store.ended || store.items.isEmpty() || loading?.isActive == true) return
        state.value = LoadState.Loading
        loading = viewModelScope.launch {
            runCatching { store.load(reviewApi, goodsSno, fromStart = false) }
                .onSuccess { state.value = LoadState.Success }
                .onFailure { state.value = LoadState.Error(it) }
        }
    }
}
