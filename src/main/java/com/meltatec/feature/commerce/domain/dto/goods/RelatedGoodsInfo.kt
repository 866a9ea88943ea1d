/*
 * Pairs a title with loggable wrappers around core goods; neither field has a default.
 */
package com.meltatec.feature.commerce.domain.dto.goods

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

data class RelatedGoodsInfo(
    val title: String,
    val itemList: List<LoggableGoodsItem<GoodsCore>>
)
