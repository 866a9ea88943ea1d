/*
 * Response wrapper whose single field is the banner list returned by the banner endpoint.
 */
package com.meltatec.feature.ably.data.dao.banner

import com.meltatec.feature.ably.domain.dto.MarketBanner

data class ResponseMarketBanners(
    val banners: List<MarketBanner>
)
