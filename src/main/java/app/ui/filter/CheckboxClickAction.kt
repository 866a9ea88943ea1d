/*
 * Handles a tap on one multi-checkbox filter item. It logs a click event, dispatches a callback
 * event that carries the clicked item and its state, then dispatches a filter request built from
 * all of the checkbox's items. All steps run in the state's screen context. Both the log and the
 * request use the clicked item's flipped on value.
 */
package app.ui.filter

import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox
import com.meltatec.util.entity.logging.Logging
import app.filter.state2.MultiCheckboxState
import app.filter.state2.MultiCheckboxReceiveHandler
import app.assembly.AssembleCallbackEvent
import app.assembly.FilterRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class CheckboxClickAction(
    private val clicked: FilterMultiCheckbox.Item,
    private val state: MultiCheckboxState
) : () -> Unit {

    override fun invoke() {
        val filterId = state.id

        state.screenContext.apply {
            // Merges the filter-level logging with the clicked item's logging; when the state has
            // no logging, both constructor arguments are null.
            val logging = Logging(state.logging?.analytics, state.logging?.ablyOnlyLog).plus(clicked.logging)
            retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_CHECKBOX_FILTER,
                params = (logging.analytics ?: emptyMap()) + mapOf(
                    AnalyticsParam.IS_ON.pair(clicked.isOn.not())
                ),
                ablyOnlyLog = logging.ablyOnlyLog
            )

            // Dispatched before the filter request and keyed by the filter id.
            dispatchAim(
                aim = AssembleCallbackEvent(
                    componentId = filterId,
                    callback = MultiCheckboxReceiveHandler(
                        item = clicked,
                        state = state
                    )
                )
            )

            val requestType = FilterRequest.ComponentActionRequestType.MULTI_CHECKBOX
            // 클릭한 항목은 켜짐 상태를 뒤집어 반영하고, 켜진 값이 없는 쿼리는 null 로 보낸다.
            val queryMap = state.multiCheckbox.itemList.groupBy(
                keySelector = FilterMultiCheckbox.Item::queryName
            ).mapValues { (queryName, values) ->
                val isClickedQuery = queryName == clicked.queryName
                // Example: a:1 on, a:2 off and b:1 on, clicking a:2, gives {a:[1,2], b:[1]};
                // clicking a:1 instead gives {a:null, b:[1]}.
                values.filter { item ->
                    if (isClickedQuery && item.queryValue == clicked.queryValue) !item.isOn else item.isOn
                }.map { it.queryValue }.ifEmpty { null }
            }
            // Only the clicked item's dependency map is sent as the request params.
            val dependencyMap = clicked.deleteDependencyQueryMap

            dispatchAim(
                aim = FilterRequest(
                    type = requestType,
                    value = queryMap,
                    index = filterId,
                    params = dependencyMap
                )
            )
        }
    }
}
