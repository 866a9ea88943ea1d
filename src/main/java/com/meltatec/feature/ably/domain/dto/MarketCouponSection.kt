/*
 * Groups downloadable coupons under a title and an optional description.
 */
package com.meltatec.feature.ably.domain.dto

data class MarketCouponSection(
    val title: String,
    val description: String?,
    val coupons: List<DownloadableCoupon>
)
