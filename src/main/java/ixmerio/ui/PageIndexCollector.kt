/*
 * Turns pager page changes into swipe analytics by feeding the pager's current page, read as a
 * snapshot flow, into a SwipeAnalyticsCollector.
 */
package ixmerio.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.ixmerio.category.ShortformFeedViewModel
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem
import kotlinx.coroutines.CoroutineScope

class PageIndexCollector(
    private val pager: PagerState,
    private val viewModel: ShortformFeedViewModel,
    private val items: MutableState<List<IxmerioShortformFeedItem>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Seeding lastIndex with the current page means the flow's first emission, which repeats
        // that page, sends no event.
        val collector =
            SwipeAnalyticsCollector(
                pager.currentPage,
                viewModel,
                items,
            )

        val snapshot = snapshotFlow { pager.currentPage }
        // collect suspends until the calling coroutine is cancelled.
        snapshot.collect(collector)
    }
}
