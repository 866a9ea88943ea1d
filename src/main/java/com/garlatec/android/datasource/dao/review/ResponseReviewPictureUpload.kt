package com.garlatec.android.datasource.dao.review

import com.google.gson.annotations.SerializedName

/**
 * 리뷰 이미지 관련 Response Model
 *
 * @property images 이미지 경로 목록
 */
data class ResponseReviewPictureUpload(
    @SerializedName("images") val images: List<String> = listOf()
)
