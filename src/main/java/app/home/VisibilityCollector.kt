package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class VisibilityCollector(
    private val fragment: HomeFragment,
    private val pagerState: LazyListState
) {
    suspend fun collect() {
        // True once the list is scrolled away from its top; distinctUntilChanged passes
        // only the flips, so setVisibility runs on change while resumed.
        snapshotFlow { pagerState.firstVisibleItemIndex > 0 || pagerState.firstVisibleItemScrollOffset > 0 }
            .distinctUntilChanged()
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collectLatest(fragment.detailViewModel.value::setVisibility)
    }
}
