/*
 * Carries a goods row count and a card width ratio as plain immutable values.
 */
package com.meltatec.feature.ably.domain.entity.brand

data class BannerWithGoodsCardBody(
    val goodsRowCount: Int,
    val cardWidthRatio: Float,
)
