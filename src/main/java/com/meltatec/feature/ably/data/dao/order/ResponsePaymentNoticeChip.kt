/*
 * Holds a payment notice chip's text and colors and converts them into the domain entity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentNoticeChip

data class ResponsePaymentNoticeChip(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
) {

    /**
     * Arguments are positional, so their order must match the entity constructor.
     */
    fun toEntity() = PaymentNoticeChip(text, textColor, backgroundColor)
}
