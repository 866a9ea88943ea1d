/*
 * Pairs a title with related goods, each a LoggableGoodsItem wrapping GoodsCore.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.GoodsCore
import com.meltatec.feature.ably.domain.entity.logging.LoggableGoodsItem

data class RelatedGoodsInfo(
    val title: String,
    val itemList: List<LoggableGoodsItem<GoodsCore>>
)
