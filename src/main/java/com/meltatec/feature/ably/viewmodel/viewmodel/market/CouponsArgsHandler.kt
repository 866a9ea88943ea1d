/*
 * Puts the "Coupons" argument into the max-price coupon state, then updates the coupon button
 * state.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon

class CouponsArgsHandler(
    private val model: MarketDetailViewModel,
) {

    fun onCouponsLoaded(args: Map<String, Any>) {
        // A missing key or a value that is not a DownloadableCoupon becomes null instead of
        // throwing.
        MarketDetailViewModel.getMaxPriceCouponState(model).value = args.get("Coupons") as? DownloadableCoupon
        MarketDetailViewModel.updateCouponButtonStateOf(model)
    }
}
