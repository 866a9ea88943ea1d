/*
 * Holds one page of goods search results, each wrapped as a loggable item, plus an optional token
 * for the next page.
 */
package com.meltatec.feature.ralnenia_live.domain.entity

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

data class CalvaNoSearchResult(
    val goods: List<LoggableGoodsItem<GoodsCore>>,
    val nextToken: String?,
)
