/*
 * Holds the single couponsCount value returned for a coupon download.
 */
package com.garlatec.android.domain.dto

data class ResponseCouponDownload(
    val couponsCount: Int
)
