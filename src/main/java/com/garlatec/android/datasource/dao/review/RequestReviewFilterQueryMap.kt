package com.garlatec.android.datasource.dao.review

import com.garlatec.android.domain.dto.Sort
import com.garlatec.android.domain.dto.filter.review.FilterReview
import component.convert.NullSkippingMap

/**
 * 리뷰 목록 요청 시 사용되는 QueryMap
 * @property lastSno LastKey 넘기기 위한 인자
 * @property filter 리뷰 필터 인자
 */
data class RequestReviewFilterQueryMap(
        val lastSno: Long?,
        val order: Sort?,
        val filter: FilterReview?) : NullSkippingMap(
    mapOf(
            "last_sno" to lastSno,
            "order" to order?.key,
            "eval_type" to filter?.selectedSatisfaction?.value,
            "height_type" to filter?.selectedHeight?.value,
            "weight_type" to filter?.selectedWeight?.value,
            "option_attr[]" to filter?.selectedOptions?.map { it.value.sno }
    )
)
