/*
 * Converts a payment notice's text and chip into the domain PaymentNotice, converting the chip
 * through its own toEntity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentNotice

data class ResponsePaymentNotice(
    val text: String,
    val chip: ResponsePaymentNoticeChip,
) {
    fun toEntity(): PaymentNotice {
        return PaymentNotice(
            text = text,
            chip = chip.toEntity()
        )
    }
}
