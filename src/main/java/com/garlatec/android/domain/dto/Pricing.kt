package com.garlatec.android.domain.dto

/**
 * 주문서 > 상품결제정보
 */
data class Pricing(
    val totalConsumer: Int = 0,
    val totalGoodsDc: Int = 0,
    val totalCouponDc: Int = 0,
    val totalDeliveryFee: Int = 0,
    val availableEmoney: Int = 0,
)
