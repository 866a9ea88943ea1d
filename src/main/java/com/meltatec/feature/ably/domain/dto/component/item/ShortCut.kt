/*
 * Shortcut entry with a required name and deeplink, and an optional icon.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class ShortCut(
    val name: String,
    val representativeIcon: String?,
    val deeplink: String,
)
