/*
 * Logs a receive event for a checkbox filter when a view item arrives, sending it through the
 * holder's screen context.
 */
package app.filter.state

import analytics.AnalyticsEvent
import viewitem.ViewItem
import app.assembly.BannerType

/**
 * 체크박스 필터 아이템 수신 시 로깅
 */
class CheckboxReceiveLogger(private val holder: CheckboxItemState) : (ViewItem<BannerType, *>) -> Unit {
    /**
     * Does nothing unless the received item is a CheckboxItemState whose item has receive logging.
     * The logging data comes from the received item, not from the holder, and missing analytics
     * are sent as an empty map.
     */
    override fun invoke(receivedViewItem: ViewItem<BannerType, *>) {
        (receivedViewItem.item as? CheckboxItemState)?.item?.receiveLogging?.let { logging ->
            holder.screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.RECEIVE_INFO_FROM_CHECKBOX_FILTER,
                params = logging.analytics ?: mapOf(),
                ablyOnlyLog = logging.ablyOnlyLog
            )
        }
    }
}
