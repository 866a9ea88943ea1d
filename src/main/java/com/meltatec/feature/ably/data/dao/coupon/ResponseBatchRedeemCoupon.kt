/*
 * Holds a batch coupon redemption response: an Int count and a non-null list of Long values.
 */
package com.meltatec.feature.ably.data.dao.coupon

data class ResponseBatchRedeemCoupon(
    val couponsCount: Int,
    val redeemedCoupons: List<Long>,
)
