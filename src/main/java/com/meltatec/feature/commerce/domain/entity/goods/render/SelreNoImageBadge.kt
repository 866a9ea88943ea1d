/*
 * Immutable badge data: a required image URL plus an optional type and size.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoImageBadge(
    val type: String?,
    val imageUrl: String,
    val imageWidth: Double?,
    val imageHeight: Double?,
)
