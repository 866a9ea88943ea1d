package ably.coupon.ui

import app.coupon.delegate.CouponDataSource
import app.coupon.delegate.CouponSelectEvent

class CouponConfirmAction(val receiver: CouponDataSource) : Function0<Unit> {
    override fun invoke() {
        // Confirm with nothing selected is ignored and sends no event.
        if (receiver.uiState.value.selectedCoupon != null) {
            receiver.viewModel.sendEvent(CouponSelectEvent(CouponSelectEvent.Action.Confirm))
        }
    }
}
