package com.meltatec.feature.ably.domain.dto

/**
 * 마켓 승인형 딜러의 배송 형태를 설명하기 위한 엔티티
 */
data class MarketApprovedDeliveryType(
    val value: Int,
    val typeName: String,
)
