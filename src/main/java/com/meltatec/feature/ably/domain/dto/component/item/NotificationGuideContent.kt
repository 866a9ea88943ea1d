/*
 * Immutable notification guide value: the description and end-icon flag are always set, while the
 * badge, colors, popup image and link may be null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class NotificationGuideContent(
    val description: String,
    val showEndIcon: Boolean,
    val badge: Badge?,
    val backgroundColor: String?,
    val popupImage: String?,
    val deeplink: String?
) {
    /**
     * Nested badge: its text is required, but either color may be null.
     */
    data class Badge(
        val text: String,
        val textColor: String?,
        val backgroundColor: String?
    )
}
