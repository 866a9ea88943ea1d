/*
 * Groups contents, card size and data, and every one of them may be null, including the list.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize

data class SelreNoRaw(
    val contents: List<SelreNoContent>?,
    val size: GoodsCardSize?,
    val data: SelreNoData?,
)
