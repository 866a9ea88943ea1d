/*
 * Handles the reset chip tap: logs a filter click with a fixed reset label, then requests a chip
 * refresh for this group.
 */
package app.ui.filter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.FilterRequest
import app.filter.state2.ChipGroupState
import com.meltatec.util.entity.logging.plus

class ResetFilterClick(private val receiver: ChipGroupState) : () -> Unit {
    override fun invoke() {
        val screen = receiver.screenContext
        screen.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_FILTER, 0,
            mapOf(AnalyticsParam.SELECTED_ITEM.toPair("초기화")).plus(receiver.logging?.analytics),
            receiver.logging?.ablyOnlyLog,
        )
        // Sends the group's applied query, or an empty map when none is set.
        screen.dispatchAim(
            FilterRequest(
                FilterRequest.ComponentActionRequestType.CHIP_REFRESH,
                receiver.filterChipGroup.appliedQuery ?: emptyMap<String, Any>(),
                receiver.id,
            ),
        )
    }
}
