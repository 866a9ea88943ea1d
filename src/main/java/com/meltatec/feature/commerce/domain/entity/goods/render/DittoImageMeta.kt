/*
 * Pairs a required image URL with its ratio, stored as a Float.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class DittoImageMeta(
    val url: String,
    val ratio: Float,
)
