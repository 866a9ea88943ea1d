/*
 * Immutable banner text, colors and icon; arrowColor, timer and deeplink may be null, and the rest
 * are required.
 */
package com.meltatec.feature.ably.domain.entity.promotion

data class PromotionBanner(
    val icon: String,
    val backgroundColor: String,
    val text: String,
    val textColor: String,
    val arrowColor: String?,
    val timer: PromotionTimer?,
    val deeplink: String?
)
