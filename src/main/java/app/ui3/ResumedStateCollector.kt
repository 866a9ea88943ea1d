package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import app.insets.resetScrollPosition
import app.screen.ScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumedStateCollector(
    private val owner: LifecycleOwner,
    private val onResumed: LazyListState,
) {
    fun CoroutineScope.collectResumed() {
        launch {
            // Refresh events are collected only while the owner is at least RESUMED; collection is
            // cancelled below that and restarts on resume. The owner (the fragment's view) shares
            // the fragment's view model store, so this is the fragment's own ScreenModel.
            ViewModelProvider(owner as ViewModelStoreOwner)[ScreenModel::class.java]
                .refreshes
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    onResumed.resetScrollPosition(jumpNearTopFirst = true)
                }
        }
    }

    companion object {
        /** Scrolls [listState] back to the top on each refresh request of [owner]'s screen, in [scope]. */
        fun collect(owner: LifecycleOwner, scope: CoroutineScope, listState: LazyListState) =
            with(ResumedStateCollector(owner, listState)) { scope.collectResumed() }
    }
}
