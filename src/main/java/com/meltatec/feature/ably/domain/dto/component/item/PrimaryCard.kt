/*
 * Holds card data whose image and title are required, while content, button and link may be null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class PrimaryCard(
    val image: Image,
    val title: String,
    val content: String?,
    val button: String?,
    val link: String?
) {
    data class Image(
        val url: String,
        val ratio: Float,
        val useAnimation: Boolean
    )
}
