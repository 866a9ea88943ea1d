/*
 * Scrolls the home list back to its first item whenever the fragment's ScreenModel emits a
 * refresh, collecting only while the fragment is resumed.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

class ResumedCollector(private val fragment: HomeFragment, private val pagerState: LazyListState) {
    suspend fun collect() {
        fragment.detailViewModel.value.refreshes.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED).collectLatest {
            // collectLatest cancels an unfinished scroll if another refresh arrives.
            pagerState.scrollToItem(0, 0)
        }
    }
}
