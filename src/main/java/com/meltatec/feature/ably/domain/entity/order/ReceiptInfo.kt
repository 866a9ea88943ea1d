/*
 * Pairs a nullable certificate number with a receipt type string.
 */
package com.meltatec.feature.ably.domain.entity.order

data class ReceiptInfo(
    val certNo: String?,
    val receiptType: String,
)
