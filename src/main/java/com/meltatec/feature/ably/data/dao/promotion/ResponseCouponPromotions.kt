/*
 * Holds one titled section of coupon promotions for ResponsePromotions.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon

data class ResponseCouponPromotions(
    val promotions: List<PromotionCoupon>,
    val title: String
)
