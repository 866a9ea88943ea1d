/*
 * Holds a titled list of GoodsStandard items; type, moreText, listId and listParams may be null.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard

data class GoodsRelated(
    val title: String,
    val type: String?,
    val moreText: String?,
    val listId: String?,
    val listParams: String?,
    val goods: List<GoodsStandard>,
)
