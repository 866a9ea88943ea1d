/*
 * Holds a list of loggable goods items built on GoodsCore together with an optional nextToken
 * string, which callers must check for null.
 */
package com.meltatec.feature.ralnenia_live.data.dao

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

@Keep
@RuntimeKeep
data class ResponseCalvaNoSearchGoods(
    val goodsList: List<LoggableGoodsItem<GoodsCore>>,
    val nextToken: String?,
)
