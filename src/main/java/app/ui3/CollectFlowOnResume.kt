/*
 * Resets a list's scroll position whenever the host's view model emits a refresh, collecting only
 * while the host is resumed.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.insets.resetScrollPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.collectFlowOnResume(host: HomeFragment, content: LazyListState) {
    // launchIn starts a job in this scope and returns at once, without waiting for emissions.
    host.viewModel21.value.refreshes
        .flowWithLifecycle(host.lifecycle, Lifecycle.State.RESUMED)
        .onEach { content.resetScrollPosition(true) }
        .launchIn(this)
}
