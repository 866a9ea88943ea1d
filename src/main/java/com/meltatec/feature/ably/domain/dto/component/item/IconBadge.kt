/*
 * Badge shared by Icon and ImageChipItem, made of a type string and an image.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class IconBadge(
    val type: String,
    val image: String,
)
