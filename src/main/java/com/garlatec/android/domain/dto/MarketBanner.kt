/*
 * Carries one banner's titles, image URL and deeplink, and relatedGoodsSno may be null.
 */
package com.garlatec.android.domain.dto

data class MarketBanner(
    val sno: Long,
    val titles: List<String>,
    val imageUrl: String,
    val deeplink: String,
    val relatedGoodsSno: Long?
)
