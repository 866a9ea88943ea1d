package ably.coupon.ui

import app.coupon.delegate.CouponDataSource
import app.coupon.delegate.CouponSelectEvent

/**
 * Only sends Clean; uiState is not touched here.
 */
class CouponCleanAction(val receiver: CouponDataSource) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModel.sendEvent(CouponSelectEvent(CouponSelectEvent.Action.Clean))
    }
}
