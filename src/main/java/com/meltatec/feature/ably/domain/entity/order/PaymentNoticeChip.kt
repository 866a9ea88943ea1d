/*
 * Holds a chip's text plus its text and background colours as strings.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentNoticeChip(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
)
