/*
 * Thumbnail and deeplink are required; goodsThumbnails is an empty list when omitted.
 */
package com.garlatec.android.domain.entity.event

data class Promotion(
    val thumbnail: String,
    val deeplink: String,
    val goodsThumbnails: List<String> = emptyList(),
)
