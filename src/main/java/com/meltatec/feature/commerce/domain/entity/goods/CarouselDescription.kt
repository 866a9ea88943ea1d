/*
 * Pairs an optional image URL with an optional title, either of which may be null.
 */
package com.meltatec.feature.commerce.domain.entity.goods

data class CarouselDescription(
    val imageUrl: String?,
    val title: String?,
)
