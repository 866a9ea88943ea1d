/*
 * Groups the coupon, event and collection sections; each slot is nullable, and events and
 * collections take only their matching subtype.
 */
package com.meltatec.feature.ably.domain.dto.promotion

data class PromotionSections(
    val coupons: PromotionSection<PromotionCoupon>?,
    val events: PromotionSection<PromotionItem.Event>?,
    val collections: PromotionSection<PromotionItem.Collection>?
)
