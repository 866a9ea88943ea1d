package ably.coupon.ui

import app.coupon.delegate.CouponDataSource
import app.coupon.delegate.CouponSelectEvent
import analytics.AnalyticsEvent as LogEvent
import app.log.LogParam
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CouponClickAction(val receiver: CouponDataSource) : suspend (Coupon) -> Unit {
    override suspend fun invoke(coupon: Coupon) {
        val viewModel = receiver.viewModel
        val uiState = receiver.uiState
        val selectedCoupon = uiState.value.selectedCoupon
        // Clicking the coupon already selected (same sno) does nothing: no log, no selection
        // update, no event.
        if (selectedCoupon == null || coupon.sno != selectedCoupon.sno) {
            viewModel.logger.log(
                LogEvent.CLICK_COUPON,
                params = mapOf(
                    LogParam.COUPON_SNO.toPair(coupon.sno.toString()),
                    LogParam.COUPON_NAME.toPair(coupon.name),
                    LogParam.ENABLE_STACKABLE_COUPON.toPair(receiver.couponPolicy.isStackableCouponEnabled()),
                    LogParam.ISSUER_TYPE.toPair(CouponIssuerType.fromValue(coupon.issuerType).name),
                    LogParam.APPLICABLE_TYPE.toPair(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                ),
            )
            // A null list is treated like an empty one, meaning no payment-method restriction.
            val payMethods = coupon.payMethods ?: emptyList()
            val paymentKeys = payMethods.map { it.paymentKey }.toSet()
            // The selection is kept only when the coupon allows any method or the saved
            // PAYMENT_KEY is among its keys.
            if (payMethods.isNotEmpty() && viewModel.savedStateHandle.get<String>("PAYMENT_KEY") !in paymentKeys) {
                // The current payment method is not one the coupon allows
                viewModel.launch {
                    // The selection is not updated on this path.
                    receiver.confirmPayMethodChange(payMethods, coupon)
                }
            } else {
                // State is updated before the event is sent, so event handlers already see the new
                // selection.
                uiState.update { it.copy(selectedCoupon = coupon) }
                viewModel.sendEvent(CouponSelectEvent(CouponSelectEvent.Action.Select))
            }
        }
    }
}
