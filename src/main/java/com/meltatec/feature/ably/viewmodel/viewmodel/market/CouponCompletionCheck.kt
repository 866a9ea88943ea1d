/*
 * Awaits the coupon-request availability fetch, then updates the coupon button state, in that
 * order.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

class CouponCompletionCheck(
    private val model: MarketDetailViewModel,
) {

    suspend operator fun invoke() {
        MarketDetailViewModel.callFetchCouponRequestAvailability(model)
        MarketDetailViewModel.updateCouponButtonStateOf(model)
    }
}
