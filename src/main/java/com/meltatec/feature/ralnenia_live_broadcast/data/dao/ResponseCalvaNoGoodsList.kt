/*
 * Response wrapper for a goods list, where each item is a GoodsCore wrapped in LoggableGoodsItem.
 */
package com.meltatec.feature.ralnenia_live_broadcast.data.dao

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

data class ResponseCalvaNoGoodsList(
    val goodsList: List<LoggableGoodsItem<GoodsCore>>
)
