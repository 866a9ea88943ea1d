/*
 * Pairs a MarketDetail with an optional maxPriceCoupon and converts both into MarketMain.
 */
package com.garlatec.android.datasource.dao

import com.garlatec.android.domain.dto.DownloadableCoupon
import com.garlatec.android.domain.dto.MarketDetail
import com.garlatec.android.domain.dto.market.MarketMain

data class ResponseMarketMain(
    val market: MarketDetail,
    val maxPriceCoupon: DownloadableCoupon?
) {
    /**
     * Named arguments map market onto marketDetail; a null coupon passes through unchanged.
     */
    fun toEntity(): MarketMain = MarketMain(
        marketDetail = market,
        maxPriceCoupon = maxPriceCoupon
    )
}
