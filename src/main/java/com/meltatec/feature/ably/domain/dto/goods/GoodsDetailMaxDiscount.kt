/*
 * Holds a goods item's original price with an optional breakdown of maximum discounts; the
 * breakdown itself may be absent.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsDetailMaxDiscount(
    val originalPrice: Long,
    val discountDetail: Detail?,
) {
    /**
     * Each of the default, coupon and point entries may be null on its own, so readers must check
     * each one separately.
     */
    data class Detail(
        val default: List<GoodsDetailGoodsMaxDiscount>?,
        val coupon: GoodsDetailCouponMaxDiscount?,
        val point: GoodsDetailPointMaxDiscount?,
    )
}
