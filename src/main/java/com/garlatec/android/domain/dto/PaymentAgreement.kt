/*
 * Pairs a payment agreement's title with its URL.
 */
package com.garlatec.android.domain.dto

data class PaymentAgreement(
    val title: String,
    val url: String
)
