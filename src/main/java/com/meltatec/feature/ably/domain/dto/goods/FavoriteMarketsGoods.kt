/*
 * Favorite-market goods page with paging fields isLast, lastSno, totalCount; listId and listParams
 * default to null.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class FavoriteMarketsGoods(
    val goods: List<GoodsStandard>,
    val listId: String? = null,
    val listParams: String? = null,
    val isLast: Boolean,
    val lastSno: Long?,
    val totalCount: Int,
)
