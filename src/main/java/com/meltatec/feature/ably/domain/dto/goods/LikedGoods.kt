/*
 * Holds a titled list of liked goods with its list identifiers and a count.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class LikedGoods(
    val title: String = "",
    val listId: String? = null,
    val listParams: String? = null,
    val goods: List<GoodsStandard> = listOf(),
    val count: Int = 0,
    val deliveryTypeToggleList: List<String>?,
)
