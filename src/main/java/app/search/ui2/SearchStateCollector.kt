package app.search.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Wires the search state collectors of [SearchActivity]:
 *  1. When navigator is set and the query is empty: delays 200ms, then requests focus
 *  2. Forwards every change of [flagState] to the search view model via [SearchFlagCollector]
 */
class SearchStateCollector(
    private val activity: SearchActivity,
    private val imageSearchInterceptor: MutableState<FocusRequester>,
    private val flagState: MutableState<Boolean>
) {
    suspend fun run(scope: CoroutineScope) {
        // Focus is requested only when navigator is set and the query is null or empty, after a
        // 200 ms wait.
        if (activity.navigator &&
            activity.searchViewModel.queryInput.value.isNullOrEmpty()
        ) {
            delay(200)
            imageSearchInterceptor.value.requestFocus()
        }
        // collect suspends until the coroutine is cancelled. snapshotFlow emits the current flag
        // first, then only values that differ from the previous one.
        snapshotFlow { flagState.value }.collect(SearchFlagCollector(activity))
    }
}
