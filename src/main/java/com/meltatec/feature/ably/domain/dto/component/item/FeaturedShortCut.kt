/*
 * Shortcut entry with display text, icon and deeplink; circleImages is nullable, so a missing list
 * differs from an empty one.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class FeaturedShortCut(
    val name: String,
    val representativeIcon: String,
    val deeplink: String,
    val description: String,
    val circleImages: List<String>?
)
