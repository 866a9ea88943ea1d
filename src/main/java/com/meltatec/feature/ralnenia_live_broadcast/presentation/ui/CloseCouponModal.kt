/*
 * Logs the closing of the coupon modal and then hides the modal through the coupon view model's UI
 * state.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update
import livebroadcast.CalvaNoBroadcastCouponViewModel
class CloseCouponModal(private val receiver: CalvaNoBroadcastCouponViewModel) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.tracker.trackEvent(AnalyticsEvent.CLOSE_RALNENIA_LIVE_COUPON_MODAL)
        // copy changes only isExposing, so all other UI state fields survive the update.
        receiver.uiState.update { it.copy(isExposing = false) }
    }
}
