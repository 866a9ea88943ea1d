/*
 * Holds an image URL plus optional width, height, radius and border width.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

data class MultiCheckboxItemImage(
    val imageUrl: String,
    val width: Int?,
    val height: Int?,
    val radius: Int?,
    val borderWidth: Int?
)
