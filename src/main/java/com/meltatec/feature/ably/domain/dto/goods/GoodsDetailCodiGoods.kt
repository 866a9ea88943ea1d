/*
 * Wraps a single nullable RelatedGoodsInfo in an immutable data class.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.commerce.domain.dto.goods.RelatedGoodsInfo

data class GoodsDetailCodiGoods(
    val codiGoods: RelatedGoodsInfo?
)
