/*
 * Handles a click on a fixed toggle filter. It logs CLICK_FILTER and then recomputes the selected
 * values under the clicked toggle's query name from the radio's fixedToggles. Next it dispatches a
 * non-resetting TOGGLE FilterRequest targeted at the current radio filter state's id. It then logs
 * APPLY_FILTER, and both events use that state's screen context tracker.
 */
package banner

import analytics.AnalyticsEvent
import app.assembly.FilterRequest
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.FixedToggleFilterItem
import com.meltatec.util.entity.logging.plus
import app.filter.state.FilterItemStates

class ToggleFilterClickAction(val filterStates: FilterItemStates, val radio: FilterRadio) :
    (FixedToggleFilterItem) -> Unit {
    override fun invoke(item: FixedToggleFilterItem) {
        val state = filterStates.radioFilterState.value
        val screenContext = state.screenContext
        val tracker = screenContext.retainedState
        tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_FILTER,
            trackData = item.logging.analytics,
            ablyOnlyLog = item.logging.ablyOnlyLog
        )
        val query = item.queryName
        // Keeps only currently selected toggles that share the clicked query name; a null
        // fixedToggles counts as empty.
        val items = (radio.fixedToggles ?: emptyList()).filter { it.queryName == item.queryName && it.isSelected }
        val queryV = items.map { it.queryValue }
        // Selecting adds the value to the query, deselecting removes it
        val newQueryV = if (item.isSelected) queryV.filter { it != item.queryValue } else queryV.plus(item.queryValue)
        // For example, with a and b selected, clicking b sends [a] and clicking c sends [a, b, c].
        // Deselecting the only value sends null for the query.
        screenContext.dispatchAim(
            FilterRequest(
                type = FilterRequest.ComponentActionRequestType.TOGGLE,
                query = mapOf(query to newQueryV.ifEmpty { null }),
                targetId = state.id,
                reset = false
            )
        )
        // Records the item's new state, the opposite of isSelected, under loggingName on top of
        // its analytics map.
        val analyticsData = item.logging.analytics.plus(mapOf(item.loggingName to !item.isSelected))
        tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.APPLY_FILTER,
            trackData = analyticsData,
            ablyOnlyLog = item.logging.ablyOnlyLog
        )
    }
}
