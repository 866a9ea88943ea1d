package app.listeffect

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.channel2.AnalyticsTracker
import app.paging.collectPages
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Asks [delegator] for its next page (track()) whenever the list shows one of its last [threshold]
 * items while the delegator is idle (or failed). Nothing is collected while [enabled] is false.
 */
@Composable
fun ListStateDelegatorEffect(listState: LazyListState, delegator: AnalyticsTracker<*>, enabled: Boolean, threshold: Int) {
    LaunchedEffect(listState, delegator, enabled) {
        if (!enabled) return@LaunchedEffect
        val nearEnd = snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // With the item count: a page that leaves the list near its end asks for the next one even where the
            // idle-paginating-idle turn was too quick to be seen (the state flow gives only its latest value).
            (lastVisibleIndex != null && lastVisibleIndex >= layoutInfo.totalItemsCount - threshold) to layoutInfo.totalItemsCount
        }.map { it.first }.shareIn(this, SharingStarted.Eagerly, 1)
        collectPages(nearEnd, delegator.getEvents()) { delegator.track() }
    }
}
