/*
 * Handles a radio item selection by launching an animated scroll of the list to that item. Without
 * waiting for the scroll, it logs a filter click and dispatches a reload for carouselState's list,
 * keyed by the radio query name with the item's query value. The scroll always launches, but
 * logging and reload need the grid state to hold an icon description with radio data.
 */
package app.iconlist

import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import app.icon2.IconGridState
import app.assembly.ReloadAction
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class RadioItemSelectAction(
    private val radio: FilterRadio,
    private val scope: CoroutineScope,
    private val carouselState: IconGridState,
    private val scrollState: LazyListState
) : (RadioFilterItem) -> Unit {
    override fun invoke(item: RadioFilterItem) {
        // An item missing from possibleItems gives -1, which becomes 0.
        val index = radio.possibleItems.indexOf(item).coerceAtLeast(0)
        scope.launch {
            RadioScrollToIndex(scrollState, index).run()
        }

        val iconDescription = carouselState.iconDescription ?: return
        val radioData = iconDescription.radio ?: return
        val screenContext = carouselState.screenContext
        val tracker = screenContext.tracker
        tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_FILTER,
            params = item.logging?.analytics.orEmpty() +
                mapOf(AnalyticsParam.SELECTED_ITEM.withValue(item.text)),
            ablyOnlyLog = item.logging?.ablyOnlyLog
        )
        screenContext.dispatchAim(
            ReloadAction(
                carouselState.listId,
                mapOf(radioData.queryName to item.queryValue)
            )
        )
    }
}
