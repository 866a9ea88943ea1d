/*
 * Holds emoji, title and deeplink strings plus a list of thumbnail strings that may be empty.
 */
package com.garlatec.android.domain.dto.component.item

data class PhotoCard(
    val emoji: String,
    val title: String,
    val deeplink: String,
    val thumbnails: List<String>,
)
