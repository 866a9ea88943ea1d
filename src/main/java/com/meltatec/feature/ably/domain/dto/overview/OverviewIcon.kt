package com.meltatec.feature.ably.domain.dto.overview

/**
 * A shortcut icon of the overview screen.
 *
 * @property width image width in dp; the screen uses 50 when missing
 * @property height image height in dp; the screen uses 50 when missing
 */
data class OverviewIcon(
    val name: String,
    val representativeImage: String?,
    val width: Int?,
    val height: Int?,
    val deeplink: String,
)
