/*
 * Runs FetchCouponTask inside a PerformanceTracer trace under a fixed label and returns the task's
 * coupon, which may be null.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.performance.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon

internal class CouponFetchAsync(private val model: GoodsDetailViewModel) {
    suspend operator fun invoke(): GoodsDetailCoupon? {
        return PerformanceTracer.trace("쿠폰") { FetchCouponTask(model).invoke() }
    }
}
