/*
 * Top bar data with colors held as plain strings and an optional overlay logo.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.util.entity.logging.Logging

data class ScreenTopBar (
    val overlayLogo: OverlayLogo?,
    val backgroundColor: String?,
    val tintColor: String?
) {
    /**
     * Every logo field is nullable, including its size and logging.
     */
    data class OverlayLogo (
        val imageUrl: String?,
        val imageWidth: Float?,
        val imageHeight: Float?,
        val deeplink: String?,
        val logging: Logging?
    )
}
