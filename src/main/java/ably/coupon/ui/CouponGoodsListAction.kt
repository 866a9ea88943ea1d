/*
 * When invoked, asks the coupon list sheet's view model to emit a navigation request for the
 * coupon goods list screen, passing the coupon's couponSno under the "coupon_sno" extra.
 */
package ably.coupon.ui

import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon
import app.navigation.NavigationRequest

internal class CouponGoodsListAction(private val dialog: CouponListBottomSheet, private val coupon: IssuedSimpleCoupon) : Function0<Unit> {
    override fun invoke() {
        val viewModel = dialog.viewModel
        viewModel.screenContext.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.COUPON_GOODS_LIST",
                extras = mapOf("coupon_sno" to coupon.couponSno)
            )
        )
    }
}
