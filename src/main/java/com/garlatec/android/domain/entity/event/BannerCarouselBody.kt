/*
 * Holds one deeplink string, which may be null when none is given.
 */
package com.garlatec.android.domain.entity.event

data class BannerCarouselBody(
    val deeplink: String?,
)
