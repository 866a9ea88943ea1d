/*
 * Aggregates review and photo counts, photos and summary entries; needSizeInfo defaults to true.
 */
package com.garlatec.android.domain.dto

data class ReviewSummary(
    val needSizeInfo: Boolean = true,

    val count: Int = 0,

    val photoCount: Int = 0,

    val photos: List<ReviewImage> = emptyList(),

    val summary: List<Summary> = emptyList()
)
