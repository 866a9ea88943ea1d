package com.garlatec.android.datasource.dao.review

import com.garlatec.android.domain.dto.ReviewLike
import com.google.gson.annotations.SerializedName

/**
 * 리뷰 좋아요 Response Model
 *
 * @property reviewLike 리뷰 좋아요 정보
 */
data class ResponseReviewLike(
    @SerializedName("review_like") val reviewLike: ReviewLike
)
