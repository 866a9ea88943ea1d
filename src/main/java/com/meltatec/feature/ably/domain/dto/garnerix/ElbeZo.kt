/*
 * Holds one ElbeZo entry with broadcast and market numbers, display text, viewer count and
 * subscription flag; status may be null.
 */
package com.meltatec.feature.ably.domain.dto.garnerix

data class ElbeZo(
    val status: ElbeZoStatus?,
    val broadcastSno: Long,
    val marketSno: Long,
    val marketName: String,
    val title: String,
    val thumbnailImageUrl: String?,
    val rootCategoryName: String?,
    val viewerCount: Int,
    val scheduledAt: String,
    val isSubscribed: Boolean,
    val standardCategory: ElbeZoStandardCategory? = null,
)
