/*
 * Holds the marketTypes list for ranking; unlike the other types, it has no default.
 */
package com.garlatec.android.datasource.dao

import com.garlatec.android.domain.dto.MarketType

data class ResponseRankingMarketType(
    val marketTypes: List<MarketType>
)
