/*
 * Holds a review count and positivePercent, both defaulting to zero when omitted.
 */
package com.garlatec.android.domain.dto

data class GoodsReviewInfo(
    val count: Int = 0,
    val positivePercent: Int = 0
)
