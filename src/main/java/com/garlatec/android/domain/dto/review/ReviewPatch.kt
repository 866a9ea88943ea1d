/*
 * Holds one review's updated like state, text, ratings, images and body info, keyed by reviewSno.
 */
package com.garlatec.android.domain.dto.review

import com.garlatec.android.domain.dto.BodyInfo
import com.garlatec.android.domain.dto.ReviewColor
import com.garlatec.android.domain.dto.ReviewEval
import com.garlatec.android.domain.dto.ReviewSize

/**
 * Text and the three ratings are nullable; images and bodyInfo are not.
 */
data class ReviewPatch(
    val reviewSno: Long,
    val isLiked: Boolean,
    val likesCount: Int,
    val contents: String?,
    val eval: ReviewEval?,
    val sizeRate: ReviewSize?,
    val colorRate: ReviewColor?,
    val images: List<String>,
    val bodyInfo: BodyInfo,
)
