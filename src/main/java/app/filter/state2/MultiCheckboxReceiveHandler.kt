/*
 * Tracks a receive event for one entry of a multi-checkbox filter when a view item arrives; the
 * handler is invoked as a function and tracks through its state's screen context.
 */
package app.filter.state2

import analytics.AnalyticsEvent
import app.filter.state.FilterItemStates
import com.meltatec.feature.ably.domain.dto.component.filter.FilterMultiCheckbox
import app.assembly.BannerType
import viewitem.ViewItem

class MultiCheckboxReceiveHandler(
    val item: FilterMultiCheckbox.Item,
    val state: MultiCheckboxState,
) : (ViewItem<BannerType, *>) -> Unit {

    override fun invoke(receivedViewItem: ViewItem<BannerType, *>) {
        // Matching needs both queryName and queryValue; any missing link in this chain returns
        // without tracking.
        val logging = (receivedViewItem.item as? FilterItemStates)
            ?.item?.multiCheckbox
            ?.itemList
            ?.firstOrNull { it.queryName == item.queryName && it.queryValue == item.queryValue }
            ?.receiveLogging
            ?: return

        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.RECEIVE_INFO_FROM_CHECKBOX_FILTER,
            params = logging.analytics.orEmpty(),
            extras = logging.ablyOnlyLog,
        )
    }
}
