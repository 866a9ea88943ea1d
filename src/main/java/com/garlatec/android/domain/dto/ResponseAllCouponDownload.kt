/*
 * Holds the single memberCouponsCount value returned for an all-coupon download.
 */
package com.garlatec.android.domain.dto

data class ResponseAllCouponDownload(
    val memberCouponsCount: Int
)
