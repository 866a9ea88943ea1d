/*
 * Forwards each emitted Boolean to the search view model as its focus state.
 */
package app.search.ui2

import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.flow.FlowCollector

class SearchFlagCollector(
    private val activity: SearchActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.searchViewModel.setFocusState(value)
    }
}
