package com.meltatec.feature.ably.domain.dto.goods

/**
 * One value of a SkinInfoFilter, used as its defaultValue or in filters.
 */
data class SkinInfoFilterItem(
    /**
     * 필터 로직에서 사용되는 값
     * */
    val queryValue: String,

    /**
     * UI 노출명
     * */
    val name: String,

    /**
     * queryValue를 설명할 수 있는 글
     * - (밝은 피부), (하얀 피부) 형태로 표현 될 때 사용
     * */
    val displayText: String,
)
