/*
 * Pairs nullable review info with a nullable list of sample reviews; each may be null
 * independently.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.dto.review.SampleReview
import com.meltatec.feature.ably.domain.dto.GoodsReviewInfo

data class GoodsDetailReviewSummary(
    val review: GoodsReviewInfo?,
    val reviewSummary: List<SampleReview>?
)
