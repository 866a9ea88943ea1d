/*
 * A goods list for an event with its sorting type, total count and an isLast flag. listId and
 * listParams may be null.
 */
package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class ResponseEventGoodsList(
    val listId: String?,
    val listParams: String?,
    val sortingType: String,
    val goods: List<GoodsStandard>,
    val totalCount: Int,
    val isLast: Boolean
)
