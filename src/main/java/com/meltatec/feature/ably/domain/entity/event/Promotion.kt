/*
 * Holds a promotion's thumbnail and deeplink; goods thumbnails default to an empty list and ratio
 * to null.
 */
package com.meltatec.feature.ably.domain.entity.event

data class Promotion(
    val thumbnail: String,
    val deeplink: String,
    val goodsThumbnails: List<String> = emptyList(),
    val ratio: Double? = null,
)
