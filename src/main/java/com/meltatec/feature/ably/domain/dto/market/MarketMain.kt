/*
 * Bundles a MarketDetail with one DownloadableCoupon that may be null.
 */
package com.meltatec.feature.ably.domain.dto.market

import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.MarketDetail

data class MarketMain(
    val marketDetail: MarketDetail,
    val maxPriceCoupon: DownloadableCoupon?
)
