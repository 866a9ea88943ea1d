/*
 * An image URL and its size as Doubles; every field is nullable.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoCutoffImage(
    val url: String?,
    val width: Double?,
    val height: Double?,
)
