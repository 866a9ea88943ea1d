package com.meltatec.feature.ably.domain.dto.goods

/**
 * 리뷰 필터
 * */
data class SkinInfoFilter(
    /**
     * 필터 Query Name
     * */
    val queryName: String,

    /**
     * 필터 명
     * - 피부정보, 피부타입, 피부고민 등
     * */
    val displayText: String,

    /**
     * 기본 필터 값
     * */
    val defaultValue: SkinInfoFilterItem,

    /**
     * 선택 필터 값
     * */
    val filters: List<SkinInfoFilterItem>,
)
