/*
 * Launches three coroutines in a scope the caller supplies, linking the fragment's view model to a
 * lazy list's scroll state. Each flow is collected only while the fragment is at least RESUMED,
 * and collectLatest cancels any unfinished handler when a newer value arrives. Refresh events
 * reset the scroll position. Scroll-direction changes reach setVisibility through a filter on the
 * first visible item. Reload events jump to the list's last item.
 */
package app.commerce.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.insets.resetScrollPosition
import app.main.DetailItem
import app.screen.ScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.deeplink2.ScrollDirectionFlows
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

internal class LaunchObservers(
    private val owner: GoodsDetailFragment,
    private val params: LazyListState,
    private val items: State<List<DetailItem>>
) {
    /**
     * Each call launches three more collectors, so calling it twice in one scope runs them side by
     * side.
     */
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            owner.contentViewModel.refreshes
                .flowWithLifecycle(
                    owner.lifecycle,
                    Lifecycle.State.RESUMED
                )
                .collectLatest {
                    params.resetScrollPosition(false)
                }
        }

        scope.launch {
            // Visibility values reach setVisibility only while params.firstVisibleItemIndex returns 0.
            FilteredFlow(ScrollDirectionFlows.observeScrollDirection(params), params).distinctUntilChanged()
                .flowWithLifecycle(
                    owner.lifecycle,
                    Lifecycle.State.RESUMED
                )
                .collectLatest(owner.contentViewModel::setVisibility)
        }

        scope.launch {
            owner.contentViewModel
                .reloads
                .flowWithLifecycle(
                    owner.lifecycle,
                    Lifecycle.State.RESUMED
                )
                .collectLatest {
                    // items is read at each reload; an empty list is skipped.
                    val lastIndex = items.value.lastIndex
                    // With five items, lastIndex is 4 and the list jumps straight to that item
                    // with no extra offset.
                    if (lastIndex >= 0) params.scrollToItem(lastIndex, 0)
                }
        }
    }

    private class FilteredFlow(
        private val upstream: Flow<Boolean>,
        private val params: LazyListState
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FilteringCollector(collector, params))
        }
    }

    // Passes values on only while the list is at its first item.
    private class FilteringCollector<T>(
        private val downstream: FlowCollector<T>,
        private val params: LazyListState
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast throws for a non-Boolean value, but FilteredFlow only ever builds this
            // collector over a Boolean flow.
            value as Boolean
            // The index is read at each emission, so a value that arrives while the list is past
            // item 0 is dropped, not held for later.
            if (params.firstVisibleItemIndex == 0) {
                downstream.emit(value)
            }
        }
    }
}
