/*
 * Holds one icon's name, deeplink and optional image, badge, tag and border styling, with null
 * marking an absent value.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class Icon(
    val name: String,
    val representativeImage: String?,
    val deeplink: String,
    val badge: IconBadge?,
    val imageRadius: ImageRadius?,
    val tag: IconTag?,
    val imageBorderWidth: Double?,
    val imageBorderColor: String?,
) {
    enum class ImageRadius {
        CIRCLE,
        ROUNDED_RECTANGLE,
    }
}
