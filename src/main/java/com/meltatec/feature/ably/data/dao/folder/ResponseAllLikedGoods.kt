/*
 * Pairs liked goods items, each a LoggableGoodsItem over GoodsCore, with a separately supplied
 * total count.
 */
package com.meltatec.feature.ably.data.dao.folder

import com.meltatec.feature.ably.domain.entity.goods.GoodsCore
import com.meltatec.feature.ably.domain.entity.logging.LoggableGoodsItem

data class ResponseAllLikedGoods(
    val itemList: List<LoggableGoodsItem<GoodsCore>>,
    val totalCount: Int,
)
