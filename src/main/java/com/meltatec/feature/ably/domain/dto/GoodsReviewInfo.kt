/*
 * Pairs count with positivePercent; both default to zero when omitted.
 */
package com.meltatec.feature.ably.domain.dto

data class GoodsReviewInfo(
    val count: Int = 0,
    val positivePercent: Int = 0,
)
