/*
 * Holds a list of GoodsStandard items together with its title, list id, order, total and
 * description text.
 */
package com.meltatec.feature.commerce.domain.dto.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard

/**
 * A plain class, so instances compare by identity; only title, listId and lastUpdatedBeforeMessage
 * may be null.
 */
class GoodsList(
    val title: String?,
    val listId: String?,
    val goods: List<GoodsStandard>,
    val order: String,
    val total: Int,
    val description: String,
    val lastUpdatedBeforeMessage: String?,
)
