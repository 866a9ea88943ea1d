/*
 * Pairs a list of coupon promotions with a title.
 */
package com.garlatec.android.datasource.dao.promotion

import com.garlatec.android.domain.dto.promotion.PromotionCoupon

data class ResponseCouponPromotions(
    val promotions: List<PromotionCoupon>,
    val title: String
)
