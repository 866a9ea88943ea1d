package com.meltatec.feature.ably.domain.dto.garnerix

/**
 * Home preview DTO for a speed-auction broadcast.
 */
data class GarneRixHomePreviewBroadcast(
    val broadcastSno: Long,
    val marketSno: Long?,
    val title: String,
    val marketName: String,
    val thumbnailImageUrl: String?,
    val previewPlaybackUrl: String,
    val playbackExpiresAtMs: Long?,
    val deeplink: String,
)
