/*
 * One sorting option: a query value, its text and its logging data.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

import com.meltatec.util.entity.logging.Logging

data class SortingItem(
    val queryValue: String,
    val text: String, // 정렬 타입 텍스트
    val logging: Logging
)
