/*
 * Runs the view model's coupon-request availability fetch inside a PerformanceTracer measurement
 * named "fetchCouponRequestAvailability", suspending until the fetch returns.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.arch.performance.PerformanceTracer

class CouponAvailabilityAsync(
    private val model: MarketDetailViewModel,
) {

    suspend operator fun invoke() {
        PerformanceTracer.measure("fetchCouponRequestAvailability") {
            MarketDetailViewModel.callFetchCouponRequestAvailability(model)
        }
    }
}
