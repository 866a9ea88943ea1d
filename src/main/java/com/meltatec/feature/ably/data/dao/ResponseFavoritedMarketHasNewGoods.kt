/*
 * Response wrapper for favorited markets, whose Kotlin constructor defaults to an empty list when
 * no markets are passed.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.dto.FavoritedMarketsDetail

data class ResponseFavoritedMarketHasNewGoods(
    val markets: List<FavoritedMarketsDetail> = emptyList()
)
