package com.meltatec.feature.ably.domain.entity.goods.render

/**
 * Built by Gson from a DITTO_TEXT chip's meta JSON in SelreNoChip.extractMeta.
 */
data class DittoTextMeta(
    val textColor: String,
    val bgColor: String,
    val borderColor: String,
    val textStyle: String,
    val borderWidth: Int? = null,
    val roundedCornerRadius: Int? = null,
)
