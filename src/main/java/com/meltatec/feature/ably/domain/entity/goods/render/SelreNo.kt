/*
 * Pairs the content slots to render with the card size and their data.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

import com.meltatec.feature.ably.domain.entity.goods.GoodsCardSize

data class SelreNo(
    val contents: List<SelreNoContent>,
    val size: GoodsCardSize,
    val data: SelreNoData,
)
