/*
 * Holds a banner carousel item's deeplink, which may be null.
 */
package com.meltatec.feature.ably.domain.entity.event

data class BannerCarouselBody(
    val deeplink: String?,
)
