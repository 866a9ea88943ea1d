/*
 * Holds one banner's titles, image, deeplink and optional related goods number.
 */
package com.meltatec.feature.ably.domain.dto

data class MarketBanner(
    val sno: Long,
    val titles: List<String>,
    val imageUrl: String,
    val deeplink: String,
    val relatedGoodsSno: Long?
)
