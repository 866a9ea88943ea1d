/*
 * Handles a category click given an index and its logged item. It launches a scroll to that
 * category in the list and logs an expandable-category click with the item's analytics.
 */
package app.overview

import analytics.AnalyticsEvent
import app.overview2.OverviewCategoryHolder
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch

class CategoryExpandClickHandler(
    private val scope: CoroutineScope,
    private val state: OverviewCategoryHolder,
    private val listState: LazyListState
) : Function2<Int, LoggableItem<String>, Unit> {
    override fun invoke(p1: Int, p2: LoggableItem<String>) {
        // The scroll runs in its own coroutine, so the event below is tracked without waiting for
        // it.
        scope.launch(block = {
            ScrollToCategoryItem(state, p1, listState)
        })

        state.screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_EXPANDABLE_CATEGORY_LIST,
            params = p2.logging.analytics
        )
    }
}
