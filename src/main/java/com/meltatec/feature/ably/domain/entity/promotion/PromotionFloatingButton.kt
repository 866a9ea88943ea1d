/*
 * Describes a floating button as display settings in the nested Render plus a deeplink string.
 */
package com.meltatec.feature.ably.domain.entity.promotion

data class PromotionFloatingButton(
    val render: Render,
    val deeplink: String
) {
    /**
     * All colors and the icon are plain strings, and timer may be null.
     */
    data class Render(
        val icon: String,
        val backgroundColor: String,
        val borderColor: String,
        val text: String,
        val textColor: String,
        val timer: PromotionTimer?
    )
}
