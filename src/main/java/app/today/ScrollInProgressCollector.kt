/*
 * Reads the lazy list state through a snapshot flow built from BannerPlacementBlock. While the
 * fragment is resumed, it forwards each value to the signal view model's scroll-in-progress
 * setter.
 */
package app.today

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.lazy.LazyListState

class ScrollInProgressCollector(
    private val fragment: TodayFragment,
    private val stateHolder: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val inProgressFlow = snapshotFlow(
            BannerPlacementBlock(stateHolder),
        ).flowWithLifecycle(
            lifecycle = fragment.lifecycle,
            minActiveState = Lifecycle.State.RESUMED,
        )
        // Launched in the given scope, so invoke returns at once, and cancelling that scope stops
        // the updates.
        inProgressFlow.onEach(fragment.signalViewModel.value::setScrollInProgress).launchIn(scope)
    }
}
