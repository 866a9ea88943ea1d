/*
 * Handles a tap on a single checkbox filter. It logs the click, dispatches an
 * AssembleCallbackEvent carrying a CheckboxReceiveLogger, and then dispatches a FilterRequest that
 * sets or clears the item's query. Every step goes through the item state's screen context, in
 * that order.
 */
package app.filter.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.filter.state.CheckboxItemState
import app.filter.state.CheckboxReceiveLogger
import app.assembly.AssembleCallbackEvent
import app.assembly.FilterRequest

public class OneCheckboxClickAction(private val clickAction: CheckboxItemState) :
    suspend () -> Unit {
      override suspend operator fun invoke(): Unit {
        val index = clickAction.index

        val item = clickAction.item

        // The IS_ON value logged is the negation of item.isOn, which is the state after the tap.
        // If the item's analytics map is null, only IS_ON is sent; otherwise IS_ON is added to it.
        clickAction.screenContext.also { c ->
      c.retainedState.trackEventObjectWithDefaults(
        event = AnalyticsEvent.CLICK_CHECKBOX_FILTER,
        params = clickAction.loggableItem.logging.analytics?.plus(
          mapOf(AnalyticsParam.IS_ON to !item.isOn)
        ) ?: mapOf(AnalyticsParam.IS_ON to !item.isOn),
        ablyOnlyLog = clickAction.loggableItem.logging.ablyOnlyLog
      )
      c.dispatchAim(
        AssembleCallbackEvent(
          index,
          CheckboxReceiveLogger(clickAction)
        )
      )

      // An item that is on sends its queryName mapped to null, which clears that query. An item
      // that is off sends queryName mapped to queryValue. The item's deleteDependencyQueryMap
      // travels with the request as params.
      val query = if (item.isOn) null else item.queryValue
      c.dispatchAim(
        FilterRequest(FilterRequest.ComponentActionRequestType.ONE_CHECKBOX, mapOf(item.queryName to query),
          index = index, params = item.deleteDependencyQueryMap)
      )
    }
  }

    }
