/*
 * Image reference whose URL, width and height may each be null.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoPriceDescriptionImage(
    val url: String?,
    val width: Double?,
    val height: Double?,
)
