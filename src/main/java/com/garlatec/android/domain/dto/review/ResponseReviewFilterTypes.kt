package com.garlatec.android.domain.dto.review

/**
 * Holds every review filter list; none of the lists is nullable.
 */
data class ResponseReviewFilterTypes(
    /**
     * 평가 필터 타입들
     * */
    val evalType: List<ReviewFilterType>,

    /**
     * 신장(키) 필터 타입들
     * */
    val heightType: List<ReviewFilterType>,

    /**
     * 몸무게 필터 타입들
     * */
    val weightType: List<ReviewFilterType>,

    /**
     * 리뷰필터에 들어갈 옵션 그룹 정보
     * */
    val optionGroups: List<OptionGroupForReviewFilter>,
)
