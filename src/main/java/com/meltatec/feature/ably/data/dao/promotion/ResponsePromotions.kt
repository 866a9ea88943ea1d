/*
 * Groups coupon, event and collection sections; each can be null on its own.
 */
package com.meltatec.feature.ably.data.dao.promotion

data class ResponsePromotions(
    val couponPromotions: ResponseCouponPromotions?,
    val eventPromotions: ResponseEventPromotions?,
    val collectionPromotions: ResponseCollectionPromotions?
)
