/*
 * Wraps a nullable GarneRixHomePreviewBroadcast, so a preview can exist with no broadcast.
 */
package com.meltatec.feature.ably.domain.dto.garnerix

data class GarneRixHomePreview(
    val broadcast: GarneRixHomePreviewBroadcast?,
)
