/*
 * Banner data where the deeplink and image URL are required, while badges, finish date, nudging
 * text and top bar may be null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import java.util.Date

data class RollingBanner (
    val deeplink: String,
    val imageUrl: String,
    val badges: List<Badge>?,
    val campaignFinishedAt: Date?,
    val nudgingText: String?,
    val topBar: ScreenTopBar?
) {
    data class Badge(val imageUrl: String)
}
