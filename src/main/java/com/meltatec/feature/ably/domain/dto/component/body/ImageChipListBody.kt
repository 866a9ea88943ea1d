/*
 * Holds an image chip list's indicator flag and an optional chip size given as a string.
 */
package com.meltatec.feature.ably.domain.dto.component.body

data class ImageChipListBody(
    val hasIndicator: Boolean,
    val chipSize: String?,
)
