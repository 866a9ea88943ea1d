/*
 * Pairs one Market with a list of image strings named representGoodsImages.
 */
package com.garlatec.android.datasource.dao.onboarding

import com.garlatec.android.domain.dto.Market

data class ResponseStyleMarketOnBoardingMarket(
    val market: Market,
    val representGoodsImages: List<String>,
)
