/*
 * Holds a single filter group's selection, toggle and search keyword as flows and submits the
 * keyword: submitSearch tracks a search event, then, if the group has a query name, dispatches a
 * chip filter request with it.
 */
package app.filter.state2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.FilterRequest
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleGroup
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

class SingleGroupState(
    val id: Long,
    val filterSingleGroup: FilterSingleGroup,
    val logging: Logging?,
    val screenContext: ScreenContext,
) {

    val selectedState = MutableStateFlow(filterSingleGroup.isSelected)
    val selectedFlow: StateFlow<Boolean> = selectedState.asStateFlow()

    val toggleState = MutableStateFlow(false)
    val toggleFlow: StateFlow<Boolean> = toggleState.asStateFlow()

    /**
     * Starts from the group's query value, or an empty string when that is null.
     */
    val keywordState = MutableStateFlow<String?>(filterSingleGroup.queryValue.orEmpty())
    val keywordFlow: StateFlow<String?> = keywordState.asStateFlow()

    fun submitSearch() {
        // Tracking happens even when there is no query name and no request is sent.
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.SEARCH_KEYWORD,
            params = mapOf(AnalyticsParam.SEARCH_KEYWORD.toPair(keywordState.value)).plus(logging?.analytics.orEmpty()),
            extras = logging?.ablyOnlyLog,
        )

        val queryName = filterSingleGroup.queryName
        if (queryName != null) {
            // The request carries this group's id as index with overwrite set to false; the value
            // sent is the current keyword, which may be null.
            screenContext.dispatchAim(
                FilterRequest(
                    type = FilterRequest.ComponentActionRequestType.CHIP,
                    value = mapOf(queryName to keywordState.value),
                    index = id,
                    overwrite = false,
                )
            )
        }
    }

    interface SingleGroupStateFactory {

        fun create(
            id: Long,
            singleGroup: FilterSingleGroup,
            logging: Logging?,
        ): SingleGroupState
    }
}
