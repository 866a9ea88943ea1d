/*
 * Text styling values kept as strings; border width and corner radius default to null when
 * omitted.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class DittoTextMeta(
    val textColor: String,
    val bgColor: String,
    val borderColor: String,
    val textStyle: String,
    val borderWidth: Int? = null,
    val roundedCornerRadius: Int? = null,
)
