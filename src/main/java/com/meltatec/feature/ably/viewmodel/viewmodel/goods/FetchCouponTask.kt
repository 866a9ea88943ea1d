/*
 * Fetches the coupon for the current goods sno, then hides loading and applies the result, even
 * when it is null, before returning it.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon

internal class FetchCouponTask(private val model: GoodsDetailViewModel) {
    suspend operator fun invoke(): GoodsDetailCoupon? {
        val result = model.goodsDetailRepository.fetchCoupon(model.goodsParams().sno())
        model.loadingController().hide()
        model.applyCoupon(result)
        return result
    }
}
