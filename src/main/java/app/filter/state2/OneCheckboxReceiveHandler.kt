/*
 * Tracks the one-checkbox filter's receive event when a view item arrives, using the screen
 * context of its state.
 */
package app.filter.state2

import analytics.AnalyticsEvent
import app.filter.state.FilterItemStates
import app.assembly.BannerType
import viewitem.ViewItem

class OneCheckboxReceiveHandler(
    val state: OneCheckboxState,
) : (ViewItem<BannerType, *>) -> Unit {

    override fun invoke(receivedViewItem: ViewItem<BannerType, *>) {
        // Returns without tracking unless the item is FilterItemStates with a one-checkbox
        // carrying receive logging.
        val logging = (receivedViewItem.item as? FilterItemStates)
            ?.item?.oneCheckbox
            ?.receiveLogging
            ?: return

        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.RECEIVE_INFO_FROM_CHECKBOX_FILTER,
            params = logging.analytics.orEmpty(),
            extras = logging.ablyOnlyLog,
        )
    }
}
