/*
 * Wraps favorited markets; defaults to an empty list when constructed without one.
 */
package com.garlatec.android.datasource.dao

import com.garlatec.android.domain.dto.FavoritedMarketsDetail

data class ResponseFavoritedMarketHasNewGoods(
    val markets: List<FavoritedMarketsDetail> = emptyList()
)
