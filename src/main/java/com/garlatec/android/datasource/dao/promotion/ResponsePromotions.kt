/*
 * Groups coupon, event and collection promotion responses, each of which may be null.
 */
package com.garlatec.android.datasource.dao.promotion

data class ResponsePromotions(
        val couponPromotions: ResponseCouponPromotions?,
        val eventPromotions:  ResponseEventPromotions?,
        val collectionPromotions: ResponseCollectionPromotions?
    )
