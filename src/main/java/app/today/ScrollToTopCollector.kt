/*
 * Turns each refresh signal from the signal view model into a scroll-to-top action on the list,
 * collected only while the fragment is resumed. Each action logs the scroll-to-top click event
 * before it scrolls, so every signal is logged even if the list is already at the top.
 */
package app.today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import analytics.AnalyticsEvent
import app.insets.scrollListToTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.lazy.LazyListState

class ScrollToTopCollector(
    private val fragment: TodayFragment,
    private val stateHolder: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // refreshes emits Unit values, which matches the parameter type of ScrollToTopAction.
        val refreshFlow = fragment.signalViewModel.value.refreshes
        val flow = refreshFlow.flowWithLifecycle(
            lifecycle = fragment.lifecycle,
            minActiveState = Lifecycle.State.RESUMED,
        )
        val scrollToTopAction = ScrollToTopAction(fragment, stateHolder)
        // Launched in the given scope rather than awaited, so invoke returns immediately.
        flow.onEach(scrollToTopAction).launchIn(scope)
    }

    // Logs the scroll-to-top click, then scrolls the list back to its start.
    class ScrollToTopAction(
        private val fragment: TodayFragment,
        private val stateHolder: LazyListState,
    ) : suspend (Unit) -> Unit {

        override suspend fun invoke(event: Unit) {
            fragment.todayViewModel.analytics.logger.logEvent(AnalyticsEvent.CLICK_SCROLL_TO_TOP)
            scrollListToTop(stateHolder, true)
        }
    }
}
