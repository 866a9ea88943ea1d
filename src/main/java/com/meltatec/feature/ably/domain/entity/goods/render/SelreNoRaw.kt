/*
 * Wraps an optional contents list, card size and data; any may be null.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

import com.meltatec.feature.ably.domain.entity.goods.GoodsCardSize

data class SelreNoRaw(
    val contents: List<SelreNoContent>?,
    val size: GoodsCardSize?,
    val data: SelreNoData?
)
