/*
 * Pairs a MarketDetail with a DownloadableCoupon that may be null.
 */
package com.garlatec.android.domain.dto.market

import com.garlatec.android.domain.dto.DownloadableCoupon
import com.garlatec.android.domain.dto.MarketDetail

data class MarketMain(
    val marketDetail: MarketDetail,
    val maxPriceCoupon: DownloadableCoupon?,
)
