/*
 * Handles a click on a single-group filter chip. Each click first logs a filter-click analytics
 * event with the chip's logging text, merged with the group's and the chip's own analytics
 * parameters. Toggle and image-toggle chips then flip their value within their query and dispatch
 * a CHIP filter request, tagged with the group's id. Any other chip opens the filter screen with
 * its token and the group's applied query. ChipResultForwarder then passes the result back to the
 * group state.
 */
package app.ui.filter

import app.assembly.FilterRequest
import app.filter.state2.ChipGroupState
import app.filter.state2.ChipResultForwarder
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleGroup
import com.meltatec.util.entity.logging.plus

/**
 * 싱글 그룹 아이템 클릭
 */
internal class FilterSingleGroupClick(
    private val scope: ChipGroupState,
    private val group: FilterSingleGroup
) : () -> Unit {
    override fun invoke() {
        val filterState = scope.filterChipGroup
        val chip = group
        val screenContext = scope.screenContext
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_FILTER,
            params =
                mapOf(AnalyticsParam.SELECTED_ITEM.toPair(chip.loggingText))
                    .plus(scope.logging?.analytics)
                    .plus(chip.logging?.analytics),
            ablyOnlyLog = scope.logging?.ablyOnlyLog.plus(chip.logging?.ablyOnlyLog)
        )
        if (chip.isToggle || chip.isImageToggle) {
            // A toggle chip without a queryName has nothing to send, so the click is only logged.
            chip.queryName?.let { queryName ->
                val id = scope.id
                // The new list takes the queryValue of every selected toggle chip in the group
                // with this queryName. It then drops this chip's value if the chip is selected, or
                // adds it if not. For example, with b and d selected, tapping unselected c gives
                // b, d, c, and tapping selected b gives d.
                screenContext.dispatchAim(
                    FilterRequest(
                        type = FilterRequest.ComponentActionRequestType.CHIP,
                        value =
                        mapOf(
                            queryName to
                                (
                                        filterState.chipList
                                            .filter { (it.isToggle || it.isImageToggle) && it.queryName == queryName && it.isSelected }
                                            .mapNotNull { it.queryValue }
                                            .run { if (chip.isSelected) filter { it != chip.queryValue } else plus(listOfNotNull(chip.queryValue)) }
                                            .takeIf { it.isNotEmpty() }
                                        ),
                        ),
                        index = id,
                        overwrite = false,
                    ),
                )
            }
        } else {
            screenContext.navigate(
                NavigationRequest(
                    action = "com.meltatec.intent.action.SCREEN_FILTER",
                    extras =
                    mapOf(
                        "filter_token" to chip.filterToken,
                        "filter_query" to filterState.appliedQuery,
                    ),
                    savedStateArgs =
                    mapOf<String, String>(
                        "__TYPE" to "FILTER_CHIP",
                    ),
                    callback = ChipResultForwarder(scope) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
                ),
            )
        }
    }
}
