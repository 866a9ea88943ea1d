package com.garlatec.android.datasource.dao.review

import com.garlatec.android.domain.dto.Review
import com.google.gson.annotations.SerializedName

/**
 * 리뷰 목록 Response Model
 *
 * @property reviews 리뷰 목록
 */
data class ResponseReviewList(
    @SerializedName("reviews") val reviews: List<Review> = listOf()
)
