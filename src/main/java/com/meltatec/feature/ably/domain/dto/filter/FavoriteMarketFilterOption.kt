/*
 * Favorite-market filter holding category options and a hasNewGoods flag.
 */
package com.meltatec.feature.ably.domain.dto.filter

import com.meltatec.feature.ably.domain.dto.Category

data class FavoriteMarketFilterOption(
    val categoryOptions: List<Category>,
    val hasNewGoods: Boolean,
)
