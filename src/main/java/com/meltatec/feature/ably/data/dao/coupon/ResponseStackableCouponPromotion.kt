/*
 * Holds a stackable coupon promotion window; its start and end Date may each be null.
 */
package com.meltatec.feature.ably.data.dao.coupon

import java.util.Date

data class ResponseStackableCouponPromotion(
    val promotionStartDate: Date?,
    val promotionEndDate: Date?,
)
