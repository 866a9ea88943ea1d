/*
 * Groups downloadable coupons under a title, and only the description may be null.
 */
package com.garlatec.android.domain.dto

data class MarketCouponSection(
    val title: String,
    val description: String?,
    val coupons: List<DownloadableCoupon>
)
