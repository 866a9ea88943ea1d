/*
 * Holds a goods list with an optional title and id, its order string, total count and description,
 * plus an optional lastUpdatedBefore count.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class GoodsList(
    val title: String?,
    val listId: String?,
    val goods: List<GoodsStandard>,
    val order: String,
    val total: Int,
    val description: String,
    val lastUpdatedBefore: Int?,
)
