/*
 * Groups review statistics into three lists and checks whether any of them holds data.
 */
package com.meltatec.feature.ably.domain.dto.goods

/**
 * 상품 리뷰 통계치
 * */
data class ReviewStatistics(
    /**
     * 피부톤
     * */
    val skinTone: List<ReviewStatsUnit>,

    /**
     * 피부타입
     * */
    val skinType: List<ReviewStatsUnit>,

    /**
     * 피부고민
     * */
    val skinProblem: List<ReviewStatsUnit>,
) {
    /**
     * Returns false only when all three lists are empty.
     */
    fun isValid(): Boolean {
        return !skinTone.isEmpty() || !skinType.isEmpty() || !skinProblem.isEmpty()
    }
}
