/*
 * Flips the fast-delivery flag of a FolderFilterViewModel's UI state when called as a plain
 * callback. It logs the toggle with the new value first, then stores the flag, launches
 * FastDeliverySetter in the screen's scope, and finally calls notifySortChanged.
 */
package app.flow

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.DeliveryToggleType
import folder.ui.FastDeliverySetter
import folder.ui.FolderFilterViewModel
import kotlinx.coroutines.launch

class GroupFastToggleAction(private val receiver: FolderFilterViewModel) : () -> Unit {
    override fun invoke() {
        val uiState = receiver.uiState
        val enabled = !uiState.value.fastDelivery
        receiver.screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE,
            params = mapOf(
                AnalyticsParam.IS_ON.withValue(enabled),
                AnalyticsParam.TOGGLE_TYPE.withValue(DeliveryToggleType.GROUP_FAST.value),
            ),
        )
        // Retries until no other update slipped in between the read and the write, so fields
        // changed meanwhile are kept.
        while (true) {
            val current = uiState.value
            val updated = current.copy(fastDelivery = enabled)
            if (uiState.compareAndSet(current, updated)) break
        }
        receiver.screenContext.launch { FastDeliverySetter(receiver, enabled).set() }
        receiver.notifySortChanged()
    }
}
