/*
 * Groups five Long emoney amounts for purchase confirmation variants and reviews.
 */
package com.meltatec.feature.ably.domain.entity.order

data class OrderBenefitSection(
    val confirmPurchaseEmoney: Long,
    val ablyPayConfirmPurchaseEmoney: Long,
    val ablyPayFirstOrderConfirmPurchaseEmoney: Long,
    val accountConfirmPurchaseEmoney: Long,
    val reviewEmoney: Long
)
