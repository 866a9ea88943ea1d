package com.meltatec.feature.ably.domain.dto

/**
 * All amounts are Long; only packingInfo may be null.
 */
data class CartSectionPrice(
    val marketName: String,
    val consumer: Long, // 소비자가
    val goodsDc: Long, // 총 할인 금액
    val deliveryFee: Long, // 배송비
    val totalPrice: Long, // 총 금액
    val packingInfo: String?,
    val minimumOrderAmount: Long,
)
