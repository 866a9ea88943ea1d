package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.insets.resetScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumedStateCollector(
    private val owner: MainScreenFragment,
    private val onResumed: LazyListState,
) {
    fun CoroutineScope.collectResumed() {
        launch {
            // Refresh events are collected only while the owner is at least RESUMED; collection is
            // cancelled below that and restarts on resume.
            owner
                .viewModel
                .refreshes
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    onResumed.resetScrollPosition(animated = true)
                }
        }
    }
}
