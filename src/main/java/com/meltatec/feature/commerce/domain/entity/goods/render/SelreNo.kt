/*
 * Combines contents, a GoodsCardSize and SelreNoData in one value.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardSize

data class SelreNo(
    val contents: Set<SelreNoContent>,
    val size: GoodsCardSize,
    val data: SelreNoData,
)
