/*
 * Holds one video item: its url, a ratio and a preview image url.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class SimpleVideo(
    val url: String,
    val ratio: Float,
    val previewImageUrl: String,
)
