/*
 * Holds one card item's data: a required image, an optional video, an ad badge flag, a title, and
 * optional content, button and link text.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class PrimaryCard(
    val image: Image,
    val video: Video?,
    val hasAdBadge: Boolean,
    val title: String,
    val content: String?,
    val button: String?,
    val link: String?,
) {
    data class Image(
        val url: String,
        val ratio: Float,
        val useAnimation: Boolean,
    )
    data class Video(
        val url: String,
    )
}
