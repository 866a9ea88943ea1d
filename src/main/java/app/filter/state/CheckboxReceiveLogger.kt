package app.filter.state

import analytics.AnalyticsEvent
import viewitem.ViewItem

/**
 * 체크박스 필터 아이템 수신 시 로깅
 */
class CheckboxReceiveLogger(private val holder: CheckboxItemState) : (ViewItem) -> Unit {
    /**
     * Logs only when the received item is a CheckboxItemState with receive logging; null analytics
     * is sent as an empty map.
     */
    override fun invoke(receivedViewItem: ViewItem) {
        (receivedViewItem.item as? CheckboxItemState)?.loggableItem?.receiveLogging?.let { logging ->
            holder.screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.RECEIVE_INFO_FROM_CHECKBOX_FILTER,
                additionalParams = logging.analytics ?: mapOf(),
                ablyOnlyLog = logging.ablyOnlyLog
            )
        }
    }
}
