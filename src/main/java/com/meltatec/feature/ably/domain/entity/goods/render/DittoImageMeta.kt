package com.meltatec.feature.ably.domain.entity.goods.render

/**
 * Built by Gson from a chip's meta JSON in SelreNoChip.extractMeta.
 */
data class DittoImageMeta(
    val url: String,
    val ratio: Float,
)
