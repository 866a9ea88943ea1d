/*
 * Handles a tap on a coupon in the choice list. A tap on the coupon that is already selected does
 * nothing. Otherwise the click is logged, and then one of two things happens. If the coupon's
 * allowed pay methods exclude the current payment key, the coupon is handed to
 * CouponConfirmRoutine in a coroutine launched on the screen context. If not, the coupon is stored
 * as selected in the shared state and a TypeThree aim is dispatched.
 */
package ably.coupon.ui

import app.coupon.choice.ChoiceCouponAim
import app.coupon.choice.CouponConfirmRoutine
import app.coupon.choice.CouponSelector
import analytics.AnalyticsEvent as LogEvent
import analytics.AnalyticsParam as LogParam
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CouponClickAction(val receiver: CouponSelector) : suspend (Coupon) -> Unit {
    override suspend fun invoke(coupon: Coupon) {
        val screenContext = receiver.screenContext
        val uiState = receiver.state
        val selectedCoupon = uiState.value.selectedCoupon
        // Coupons are compared by sno, so a different Coupon instance with the same sno counts as
        // already selected and is ignored.
        if (selectedCoupon == null || coupon.sno != selectedCoupon.sno) {
            screenContext.tracker.trackEventObjectWithDefaults(
                LogEvent.CLICK_COUPON,
                params = mapOf(
                    LogParam.COUPON_SNO.toPair(coupon.sno.toString()),
                    LogParam.COUPON_NAME.toPair(coupon.name),
                    LogParam.ENABLE_STACKABLE_COUPON.toPair(receiver.couponRepository.isCartEmpty()),
                    LogParam.ISSUER_TYPE.toPair(CouponIssuerType.fromValue(coupon.issuerType).name),
                    LogParam.APPLICABLE_TYPE.toPair(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                ),
            )
            // A null or empty pay method list means the coupon sets no payment restriction, so it
            // goes straight to selection.
            val payMethods = coupon.payMethods ?: emptyList()
            val paymentKeys = payMethods.map { it.key }.toSet()
            if (payMethods.isNotEmpty() && screenContext.handle.get<String>("PAYMENT_KEY") !in paymentKeys) {
                // The current payment method is not one the coupon allows
                screenContext.launch {
                    CouponConfirmRoutine(receiver, payMethods, coupon)()
                }
            } else {
                uiState.update { it.withSelectedCoupon(coupon) }
                screenContext.dispatchAim(ChoiceCouponAim(ChoiceCouponAim.Type.TypeThree))
            }
        }
    }
}
