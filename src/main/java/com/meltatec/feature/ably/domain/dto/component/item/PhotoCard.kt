/*
 * Emoji, title, deeplink and a list of thumbnail strings, all non-null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class PhotoCard(
    val emoji: String,
    val title: String,
    val deeplink: String,
    val thumbnails: List<String>,
)
