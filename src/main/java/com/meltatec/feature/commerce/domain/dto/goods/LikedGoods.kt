/*
 * Groups a titled list of standard goods with a count and optional list identifiers.
 */
package com.meltatec.feature.commerce.domain.dto.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard

/**
 * Only deliveryTypeToggleList lacks a default, so callers must always pass it, even null.
 */
data class LikedGoods(
    val title: String = "",
    val listId: String? = null,
    val listParams: String? = null,
    val goods: List<GoodsStandard> = emptyList(),
    val count: Int = 0,
    val deliveryTypeToggleList: List<String>?
)
