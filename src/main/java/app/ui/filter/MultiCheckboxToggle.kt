/*
 * Toggles one item of a multi-checkbox filter row. A tap first logs a filter-click event with the
 * item's text, merged with the state's and the item's analytics parameters. It then reads the
 * values already applied to the target query and flips the tapped value in or out. Last, it
 * dispatches the result as a CHIP filter request tagged with the state's id.
 */
package app.ui.filter

import app.assembly.FilterRequest
import app.filter.state2.MultiCheckboxRowsState
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxItem
import com.meltatec.util.entity.logging.plus

internal class MultiCheckboxToggle(
    private val state: MultiCheckboxRowsState,
    private val row: MultiCheckboxFilterRow,
) : Function1<MultiCheckboxItem, Unit> {
    override fun invoke(item: MultiCheckboxItem) {
        val state = this.state
        val tapped = item
        val row = this.row
        val screenContext = state.screenContext
        val analyticsEvent = AnalyticsEvent.CLICK_FILTER
        val additionalParams =
            mapOf(
                AnalyticsParam.SELECTED_ITEM.toPair(tapped.text),
            ).plus(state.logging?.analytics)
                .plus(tapped.logging?.analytics)
        val ablyOnlyLog = state.logging?.ablyOnlyLog.plus(tapped.logging?.ablyOnlyLog)
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = analyticsEvent,
            params = additionalParams,
            ablyOnlyLog = ablyOnlyLog,
        )
        // The item's queryName overrides the row's. When both are null, the tap is logged but
        // nothing is dispatched.
        val targetQueryName = tapped.queryName ?: row.queryName
        if (targetQueryName != null) {
            val value = tapped.queryValue
            val id = state.id

            val applied = state.parseAppliedValues(targetQueryName)
            // Membership decides the direction. With x and y applied, tapping y leaves x, and
            // tapping z leaves x, y and z.
            val newApplied =
                if (value in applied) {
                    (applied - value).toList()
                } else {
                    (applied + value).toList()
                }

            // An empty list is sent as null so the query is cleared. overwrite false leaves other
            // queries in place.
            screenContext.dispatchAim(
                FilterRequest(
                    type = FilterRequest.ComponentActionRequestType.CHIP,
                    value =
                        mapOf(
                            targetQueryName to newApplied.takeIf { it.isNotEmpty() },
                        ),
                    index = id,
                    overwrite = false,
                ),
            )
        }
    }
}
