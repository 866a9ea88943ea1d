package com.meltatec.feature.ably.domain.entity.order

/**
 * A payment method offered for an order.
 *
 * @param hasBenefit whether the method comes with a benefit
 */
data class Payment(
    val paymentType: PaymentType,
    val value: String,
    val name: String,
    val detail: String?,
    val agreement: PaymentAgreement?,
    val isEnabled: Boolean,
    val hasBenefit: Boolean,
)
