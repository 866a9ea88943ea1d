package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard

/**
 * One page of a goods list (GET goods/, goods/{goods_sno}/{type}/). Only goods is required; every
 * other field may be null.
 */
data class ResponseRawGoodsList(
    val title: String?,
    val listId: String?,
    val listParams: String?,
    val goods: List<GoodsStandard>,
    val order: String?,
    val total: Int?,
    val description: String?,
    val sortingType: String?,
    val lastUpdatedBeforeMessage: String?,
)
