/*
 * Describes one selectable payment option keyed by PaymentType; detail, agreement and description
 * may be null.
 */
package com.meltatec.feature.ably.domain.dto

data class Payment (
    val key: PaymentType,
    val value: String,
    val name: String,
    val detail: String?,
    val agreement: PaymentAgreement?,
    val isEnabled: Boolean,
    val description: String?
)
