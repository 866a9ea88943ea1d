package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.FavoritedMarketsDetail
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

/** The markets the member follows (liked markets tab). */
interface MarketRepository {

    /** The followed markets, each with its new-goods badge. */
    suspend fun getFavoriteMarkets(): List<FavoritedMarketsDetail>

    /** The goods categories of the followed market [marketSno] (all followed markets when null), and whether it has new goods. */
    suspend fun getFavoriteMarketFilterOption(marketSno: Long?): Pair<List<CategoryFilterItem>, Boolean>

    /** Marks the new goods of the market [marketSno] as seen, so its badge goes. */
    suspend fun markNewGoodsRead(marketSno: Long)
}
