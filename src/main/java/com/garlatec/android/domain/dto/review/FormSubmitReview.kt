package com.garlatec.android.domain.dto.review

import com.garlatec.android.domain.dto.BodyInfo

/**
 * Review submission payload; orderItemSno defaults to null and images to an empty list when
 * omitted.
 */
data class FormSubmitReview(
    /**
     * [OrderItem] 구분번호
     * */
    val orderItemSno: Long? = null,

    /**
     * 상세 후기
     * */
    val contents: String,

    /**
     * 상품 만족도
     * */
    val eval: Int,

    /**
     * 사이즈 평가
     * */
    val sizeRate: Int?,

    /**
     * 색상 평가
     * */
    val colorRate: Int?,

    /**
     * 후기사진 URL
     * */
    val images: List<String> = emptyList(),

    /**
     * 사용자 정보
     * */
    val bodyInfo: BodyInfo
)
