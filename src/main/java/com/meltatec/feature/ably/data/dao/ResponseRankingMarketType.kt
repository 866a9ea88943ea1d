/*
 * Wraps the list of MarketType values returned for a ranking response.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.commerce.domain.dto.MarketType

data class ResponseRankingMarketType(val marketTypes: List<MarketType>)
