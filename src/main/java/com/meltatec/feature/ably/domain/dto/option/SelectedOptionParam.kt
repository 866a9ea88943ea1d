package com.meltatec.feature.ably.domain.dto.option

/**
 * Nothing is checked here: count may be zero or negative, and deliveryType may be null.
 */
data class SelectedOptionParam(
    val sno: Long, // 옵션 sno
    val count: Int, // 옵션 구매 카운트
    val deliveryType: String?
)
