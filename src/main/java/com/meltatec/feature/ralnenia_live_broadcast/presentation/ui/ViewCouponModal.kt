/*
 * Logs that the coupon modal was viewed. Unlike CloseCouponModal, it leaves the UI state
 * unchanged.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import livebroadcast.CalvaNoBroadcastCouponViewModel
class ViewCouponModal(private val receiver: CalvaNoBroadcastCouponViewModel) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.tracker.trackEvent(AnalyticsEvent.VIEW_RALNENIA_LIVE_COUPON_MODAL)
    }
}
