/*
 * Goods-detail coupon: title, issued flag, Long discountPrice.
 */
package com.meltatec.feature.ably.domain.dto.goods

data class GoodsDetailCouponMaxDiscount(
    val sno: Long,
    val title: String,
    val issued: Boolean,
    val discountPrice: Long,
)
