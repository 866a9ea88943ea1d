/*
 * Wraps a list of MarketBanner values in a banners property.
 */
package com.garlatec.android.datasource.dao.banner

import com.garlatec.android.domain.dto.MarketBanner

data class ResponseMarketBanners(val banners: List<MarketBanner>)
