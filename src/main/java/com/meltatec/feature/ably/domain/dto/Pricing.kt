/*
 * Carries an order's price totals and spendable emoney, plus optional first-purchase emoney with
 * its own amount and expiry.
 */
package com.meltatec.feature.ably.domain.dto

import java.util.Date

data class Pricing(
    val totalConsumer: Long = 0,
    val totalGoodsDc: Long = 0,
    val totalCouponDc: Long = 0,
    val totalDeliveryFee: Long = 0,
    val availableEmoney: Long = 0,
    val firstPurchaseEmoneyInfo: FirstPurchaseEmoneyInfo? = null,
) {
    data class FirstPurchaseEmoneyInfo(
        val availableEmoney: Long,
        val expiredAt: Date
    )
}
