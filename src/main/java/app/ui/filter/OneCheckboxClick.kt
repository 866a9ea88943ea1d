/*
 * Handles a tap on the single checkbox filter: logs the click, registers a response handler, then
 * dispatches a filter request that flips the checkbox's query.
 */
package app.ui.filter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.AssembleCallbackEvent
import app.assembly.FilterRequest
import app.filter.state2.OneCheckboxReceiveHandler
import app.filter.state2.OneCheckboxState

class OneCheckboxClick(private val receiver: OneCheckboxState) : suspend () -> Unit {
    override suspend fun invoke() {
        val componentId = receiver.id
        val item = receiver.oneCheckbox
        val checkboxItem = item.item
        val screen = receiver.screenContext
        // IS_ON logs the value being switched to, the inverse of the current isOn.
        screen.retainedState.trackEventObject(AnalyticsEvent.CLICK_CHECKBOX_FILTER, 0,
            receiver.logging.analytics.orEmpty() + mapOf(AnalyticsParam.IS_ON.toPair(!checkboxItem.isOn)),
            receiver.logging.ablyOnlyLog
        )
        // Registers the handler under this component id before the request is dispatched.
        screen.dispatchAim(AssembleCallbackEvent(componentId, OneCheckboxReceiveHandler(receiver)))
        // If isOn is true the query name maps to null; otherwise it maps to queryValue.
        val queryMap = mapOf(checkboxItem.queryName to if (checkboxItem.isOn) null else checkboxItem.queryValue)
        screen.dispatchAim(FilterRequest(FilterRequest.ComponentActionRequestType.ONE_CHECKBOX, queryMap, componentId, checkboxItem.deleteDependencyQueryMap, overwrite = true))
    }
}
