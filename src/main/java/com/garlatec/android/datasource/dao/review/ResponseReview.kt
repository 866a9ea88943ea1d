package com.garlatec.android.datasource.dao.review

import com.garlatec.android.domain.dto.Review
import com.google.gson.annotations.SerializedName

/**
 * 리뷰 Response Model
 *
 * @property review 리뷰
 */
data class ResponseReview(
    @SerializedName("review") val review: Review
)
