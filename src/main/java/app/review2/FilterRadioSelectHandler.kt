/*
 * Handles a tap on a radio filter option. Options without a query value are ignored. For the rest
 * it starts a scroll that brings the tapped option to the start of the list, logs a click event
 * with merged logging data, and then passes the option's query value to the view model. The scroll
 * is launched in the given scope, so the logging and the selection run straight away without
 * waiting for the animation.
 */
package app.review2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coupon.state2.AssembleFilterViewModel
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

class FilterRadioSelectHandler(
    private val scope: CoroutineScope,
    private val presenter: AssembleFilterViewModel,
    private val filterState: MutableState<FilterRadio>,
    private val listState: LazyListState,
) : (RadioFilterItem) -> Unit {
    override fun invoke(filterItem: RadioFilterItem) {
        // Without a query value nothing happens: no scroll, no event and no selection.
        if (filterItem.queryValue == null) return

        // indexOf gives -1 when the item is not in possibleItems, and coerceAtLeast turns that
        // into 0, so the list scrolls to its first option.
        val alignIndex = filterState.value.possibleItems.indexOf(filterItem).coerceAtLeast(0)
        scope.launch {
            listState.animateScrollToItem(alignIndex, 0)
        }

        // In the analytics map, the item's entries are added after the presenter's and
        // SELECTED_ITEM comes last, so for any duplicate key the later entry wins.
        presenter.screenContext.retainedState.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.CLICK_CAROUSEL_FILTER,
            analytics = presenter.logging.analytics.orEmpty() +
                    filterItem.logging?.analytics.orEmpty() +
                    mapOf(AnalyticsParam.SELECTED_ITEM.withValue(filterItem.text)),
            ablyOnlyLog = presenter.logging.ablyOnlyLog.orEmpty() +
                    filterItem.logging?.ablyOnlyLog.orEmpty()
        )
        // Selection is the last step, after the scroll has been launched and the event logged.
        filterItem.queryValue?.let { queryValue ->
            presenter.selectQuery(queryValue = queryValue)
        }
    }
}
