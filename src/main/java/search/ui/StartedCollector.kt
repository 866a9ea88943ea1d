/*
 * Ties ad loading to the owner's lifecycle: each time it reaches STARTED, a fresh collection
 * watches whether the referrer query is empty, and leaving STARTED cancels it.
 */
package search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import oj.SearchViewModel

internal class StartedCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the owner is destroyed, so the caller's coroutine stays
        // suspended here that long.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { SearchCollector(viewModel)(this) }
    }

    private class SearchCollector(private val viewModel: SearchViewModel) {
        // While started, loads the ad slot each time the query turns empty.
        suspend operator fun invoke(scope: CoroutineScope) {
            // launchIn returns at once, running collection as a child of the STARTED scope;
            // distinctUntilChanged restarts with it, so an empty query at each restart loads
            // again.
            viewModel.referrerQuery.emptyQueryFlow.distinctUntilChanged().onEach { ActiveStateHandler(viewModel)(it) }.launchIn(scope)
        }

        private class ActiveStateHandler(private val viewModel: SearchViewModel) {
            suspend operator fun invoke(active: Boolean) {
                if (active) viewModel.adDisplayTracker.value.load()
            }
        }

        private val MutableStateFlow<SearchViewModel.SearchQuery>.emptyQueryFlow: Flow<Boolean> get() = map { query -> query.query.isEmpty() }
    }
}
