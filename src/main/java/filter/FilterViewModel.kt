package filter

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The department goods screen's sort: the one the sort sheet handed back. */
class FilterViewModel @Inject constructor(private val holder: SortFilterHolder) : ViewModel() {

    /** Keeps [sortFilterType] (an order such as latest or popularity) for the list's next load. */
    fun updateFilter(sortFilterType: String) {
        holder.sortFilterType = sortFilterType
    }
}
