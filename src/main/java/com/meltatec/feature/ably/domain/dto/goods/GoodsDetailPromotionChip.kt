/*
 * Pairs a required chip name with its DittoTextMeta rendering metadata.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.goods.render.DittoTextMeta

data class GoodsDetailPromotionChip(
    val name: String,
    val meta: DittoTextMeta
)
