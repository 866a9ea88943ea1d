/*
 * Pairs the notice text with a chip that has its own text and colours.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentNotice(
    val text: String,
    val chip: PaymentNoticeChip
)
