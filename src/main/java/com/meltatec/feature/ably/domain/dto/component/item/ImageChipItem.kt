/*
 * Chip entry like Icon, but without radius, tag or border fields.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class ImageChipItem(
    val name: String,
    val representativeImage: String?,
    val deeplink: String,
    val badge: IconBadge?,
)
