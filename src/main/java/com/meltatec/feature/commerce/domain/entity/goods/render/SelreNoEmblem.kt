/*
 * Holds one non-null image URL; equal URLs make equal emblems.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoEmblem(
    val imageUrl: String,
)
