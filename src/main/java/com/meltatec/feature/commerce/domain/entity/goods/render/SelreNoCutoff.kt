/*
 * Pairs a message with an image; each may be null independently.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoCutoff(
    val message: String?,
    val image: SelreNoCutoffImage?,
)
