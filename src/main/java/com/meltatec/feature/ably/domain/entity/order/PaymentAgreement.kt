/*
 * Pairs an agreement's title with the URL it points to.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentAgreement(
    val title: String,
    val url: String
)
