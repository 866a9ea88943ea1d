/*
 * Bundles goods with optional list id and params, isLast, nullable lastSno and totalCount.
 */
package com.garlatec.android.domain.dto.goods

import com.garlatec.android.domain.dto.Goods

data class FavoriteMarketsNewGoods(
    val goods: List<Goods>,
    val listId: String? = null,
    val listParams: String? = null,
    val isLast: Boolean,
    val lastSno: Long?,
    val totalCount: Int,
)
