/*
 * Scrolls a LazyListState back to its first item each time the fragment's visibilityViewModel
 * emits an event while the fragment is at least RESUMED. collect suspends until the flow ends or
 * the calling coroutine is cancelled.
 */
package app.injection2

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// 화면이 RESUMED 상태인 동안 표시 이벤트가 올 때마다 목록을 맨 위로 스크롤합니다.
class VisibilityCollector(
    private val fragment: LikedFolderFragment,
    private val listState: LazyListState,
) {
    suspend fun collect(coroutineScope: CoroutineScope) {
        val lifecycle = fragment.lifecycle

        fragment.visibilityViewModel.visibilityEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collectLatest { VisibilityRefresher(listState).refresh() }
    }

    class VisibilityRefresher(
        private val listState: LazyListState
    ) {
        suspend fun refresh() {
            // Jumps to index 0 with a zero pixel offset, without animation.
            listState.scrollToItem(0, 0)
        }
    }
}
