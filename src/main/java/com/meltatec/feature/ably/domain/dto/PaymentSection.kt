/*
 * Groups Payment options under a named section with its own enabled flag and optional texts.
 */
package com.meltatec.feature.ably.domain.dto

data class PaymentSection (
    val name: String,
    val isEnabled: Boolean,
    val payments: List<Payment>,
    val notice: String?,
    val alertMessage: String?
)
