/*
 * Carries one review's changed state, keyed by reviewSno: like flag and count, text, optional
 * ratings, two image lists and body info.
 */
package com.meltatec.feature.ably.domain.dto.review

import com.meltatec.feature.ably.domain.dto.BodyInfo
import com.meltatec.feature.ably.domain.dto.ReviewColor
import com.meltatec.feature.ably.domain.dto.ReviewDeliveryEval
import com.meltatec.feature.ably.domain.dto.ReviewEval
import com.meltatec.feature.ably.domain.dto.ReviewSize

/**
 * As a data class, patches with equal fields compare equal, and copy() can replace single fields
 * such as likesCount.
 */
data class ReviewPatch(
    val reviewSno: Long,
    val isLiked: Boolean,
    val likesCount: Int,
    val contents: String?,
    val eval: ReviewEval?,
    val deliveryEval: ReviewDeliveryEval?,
    val sizeRate: ReviewSize?,
    val colorRate: ReviewColor?,
    val images: List<String>,
    val imagesWebp: List<String>,
    val bodyInfo: BodyInfo
)
