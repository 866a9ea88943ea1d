/*
 * Wraps a single review like value in a response object.
 */
package com.meltatec.feature.ably.data.dao.review

import com.meltatec.feature.ably.domain.dto.ReviewLike

data class ResponseReviewLike(
    val reviewLike: ReviewLike
)
