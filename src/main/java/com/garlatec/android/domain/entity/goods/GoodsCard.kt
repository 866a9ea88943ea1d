/*
 * Pairs one goods item's core data with an optional thumbnail ratio.
 */
package com.garlatec.android.domain.entity.goods

data class GoodsCard(
    val core: GoodsCore,
    val thumbnailRatio: Double?
)
