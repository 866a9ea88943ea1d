package sort

import androidx.lifecycle.ViewModel
import com.garlatec.android.domain.dto.Sort
import javax.inject.Inject
import reviewlist.ReviewListStore

/** The review list's sort: the sort sheet's choice, which the list is asked with from then on. */
class SortFilterViewModel @Inject constructor(private val store: ReviewListStore) : ViewModel() {

    /** Sorts by the sort sheet's [key]; the screen then reloads the list. */
    fun applySort(key: String) {
        store.sort.value = Sort(key = key)
    }
}
