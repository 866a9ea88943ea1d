/*
 * Immutable data class that holds one recommended market's display data, with its MarketType taken
 * from the commerce domain.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.commerce.domain.dto.MarketType

data class RecommendedMarket(
    val sno: Long,
    val name: String,
    val profile: String,
    val goodsImages: List<String>,
    val marketType: MarketType,
    val discountRate: Int,
    val deeplink: String,
)
