/*
 * Turns a Boolean derived from the pager state, feed items and paging state into a flow, and calls
 * track on the view model whenever that value becomes true.
 */
package ixmerio.ui

import app.ixmerio.category.ShortformFeedViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem
import app.paging.PagingState
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalFoundationApi::class)
class ShortformFeedCollector(
    private val repository: PagerState,
    private val feedItems: State<List<IxmerioShortformFeedItem>>,
    private val pageState: State<PagingState>,
    private val player: ShortformFeedViewModel,
) {

    suspend fun collectFeed() {
        // snapshotFlow re-runs the check when the states it reads change and emits only when the
        // result differs from the previous one, so repeated true results cause no extra track
        // calls.
        snapshotFlow { LastPageCheckProvider(repository, feedItems, pageState).invoke() as Boolean }
            .collect(TrueFilterCollector(E1BoolSubscriber(player)))
    }

    class E1BoolSubscriber(
        private val player: ShortformFeedViewModel,
    ) : FlowCollector<Boolean> {
        /**
         * The value is ignored here; only the upstream TrueFilterCollector keeps false values out.
         */
        override suspend fun emit(value: Boolean) {
            player.track()
        }
    }
}
