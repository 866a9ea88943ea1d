/*
 * Shortcut data in which circleImages alone may be null and every other field is required.
 */
package com.garlatec.android.domain.dto.component.item

data class FeaturedShortCut(
    val name: String,
    val representativeIcon: String,
    val deeplink: String,
    val description: String,
    val circleImages: List<String>?,
)
