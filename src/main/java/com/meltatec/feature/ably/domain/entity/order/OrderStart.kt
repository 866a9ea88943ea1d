/*
 * Wraps one optional payment URL for a started order, which may be null.
 */
package com.meltatec.feature.ably.domain.entity.order

data class OrderStart(
    val paymentUrl: PaymentUrl?
)
