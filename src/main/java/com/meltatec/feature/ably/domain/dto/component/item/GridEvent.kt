/*
 * A grid event entry with a title, image string and deeplink, all required.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class GridEvent(
    val title: String,
    val image: String,
    val deeplink: String,
)
