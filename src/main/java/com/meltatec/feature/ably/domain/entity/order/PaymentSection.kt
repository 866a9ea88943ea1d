/*
 * Holds one named payment section: its payment options, an enabled flag and optional notice and
 * alert texts.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentSection(
    val name: String,
    val value: String,
    val isEnabled: Boolean,
    val payments: List<Payment>,
    val notice: String?,
    val alertMessage: String?
)
