package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScrollStateCollector(
  private val owner: HomeFragment,
  private val flow: LazyListState
) {
    /**
     * Forwards whether the list is scrolling to the view model while the fragment
     * is at least [Lifecycle.State.RESUMED], launched in [scope].
     */
    suspend fun collect(scope: CoroutineScope){
        snapshotFlow { flow.isScrollInProgress }
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(owner.homeViewModel::setScrollInProgress)
            .launchIn(scope)
    }
}
