/*
 * Sends a SWIPE_SHORTFORM analytics event each time the page index it receives changes, tagged
 * with the item's sno, list index and direction.
 */
package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem
import androidx.compose.runtime.MutableState
import app.ixmerio.category.ShortformFeedViewModel
import analytics.AnalyticsEvent as AnalyticsEventName
import analytics.AnalyticsParam as AnalyticsKey
import kotlinx.coroutines.flow.FlowCollector

class SwipeAnalyticsCollector(
    private var lastIndex: Int,
    private val viewModel: ShortformFeedViewModel,
    private val items: MutableState<List<IxmerioShortformFeedItem>>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Repeated indices are ignored, so an unchanged page sends nothing.
        if (value == lastIndex) return
        // An index past the end of the list sends nothing, but lastIndex still moves to it below.
        items.value.getOrNull(value)?.apply {
            // Example: from lastIndex 2, value 3 gives NEXT and value 1 gives PREVIOUS.
            val incr = value > lastIndex
            // The three fixed keys come after the item's own analytics map, so on a clash their
            // values win.
            viewModel.screenContext.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEventName.SWIPE_SHORTFORM,
                params =
                    (logging?.analytics.orEmpty()) +
                        mapOf(
                            AnalyticsKey.SHORTFORM_SNO.toPair(shortformSno.toString()),
                            AnalyticsKey.LIST_INDEX.toPair(value),
                            AnalyticsKey.DIRECTION.toPair(if (incr) "NEXT" else "PREVIOUS"),
                        ),
            )
        }
        lastIndex = value
    }
}
