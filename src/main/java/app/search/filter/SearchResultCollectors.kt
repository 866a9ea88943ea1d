package app.search.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The result list's collectors, each started once by the list's composition (LaunchedEffect) and
 * cancelled with it.
 */

/** Whether the floating filter toggle may show at the list's scroll position (the toolbar state). */
internal val SearchResultFragment.visibleInScrollPositionFlow: StateFlow<Boolean>
    get() = toolbarVisible

/**
 * Tells the activity's screen model whether the list is scrolled away from its first item, which
 * shows the search screen's back-to-top button.
 */
internal suspend fun SearchResultFragment.collectImpressions(listState: LazyListState) {
    snapshotFlow(ComponentProviderLambda(listState))
        .map { (it as Int) > 0 }
        .distinctUntilChanged()
        .collect { searchViewModel.emitVisibility(it) }
}

/** Hides the floating filter toggle while the list scrolls, and shows it again when it stops. */
internal suspend fun SearchResultFragment.collectScrollInProgress(listState: LazyListState) {
    snapshotFlow { listState.isScrollInProgress }
        .collect { toolbarVisible.value = !it }
}

/** Scrolls the list back to its first item when the screen asks (the back-to-top button). */
internal suspend fun SearchResultFragment.collectScrollToTop(listState: LazyListState) {
    screenViewModel.scrollToTopEvent.collect { listState.scrollToItem(0) }
}

/** Shows the list from its top when a search assistant (spelling conversion, suggestion) arrives. */
internal suspend fun SearchResultFragment.collectSearchAssistant(listState: LazyListState) {
    viewModel.selectedQueryFlow
        .filterNotNull()
        .collect { listState.scrollToItem(0) }
}
