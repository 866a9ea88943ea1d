/*
 * Response holding a market's detail and a nullable coupon. toEntity copies both into MarketMain
 * unchanged, so a null coupon stays null.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.MarketDetail
import com.meltatec.feature.ably.domain.dto.market.MarketMain

data class ResponseMarketMain(
    val market: MarketDetail,
    val maxPriceCoupon: DownloadableCoupon?
) {
    fun toEntity() = MarketMain(market, maxPriceCoupon)
}
