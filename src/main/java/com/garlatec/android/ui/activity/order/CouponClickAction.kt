package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

/**
 * The view model is captured at construction; each click goes to that same instance.
 */
internal class CouponClickAction(private val viewModel: OrderViewModel) : () -> Unit {
    /**
     * Forwards the coupon click to the provided [viewModel].
     */
    override fun invoke() {
        viewModel.onClickCoupon()
    }
}
