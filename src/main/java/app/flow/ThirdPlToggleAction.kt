/*
 * Flips the arrival-guarantee flag of a FolderFilterViewModel's UI state when called. It logs the
 * toggle with the new value, stores the flag through a compare-and-set retry loop, then calls
 * notifySortChanged; unlike the fast-delivery toggle, it launches no setter.
 */
package app.flow

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.DeliveryToggleType
import folder.ui.FolderFilterViewModel

class ThirdPlToggleAction(private val receiver: FolderFilterViewModel) : () -> Unit {
    override fun invoke() {
        val uiState = receiver.uiState
        val enabled = !uiState.value.arrivalGuarantee
        receiver.screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE,
            params = mapOf(
                AnalyticsParam.IS_ON.withValue(enabled),
                AnalyticsParam.TOGGLE_TYPE.withValue(DeliveryToggleType.THIRD_PL.value),
            ),
        )
        while (true) {
            val current = uiState.value
            val updated = current.copy(arrivalGuarantee = enabled)
            if (uiState.compareAndSet(current, updated)) break
        }
        receiver.notifySortChanged()
    }
}
