/*
 * Wraps one promotionSno; as a data class, it compares and hashes by that value alone.
 */
package com.meltatec.feature.ably.domain.entity.promotion

data class PromotionBannerBody(
    val promotionSno: Long
)
