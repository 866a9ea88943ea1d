/*
 * One payment method: its type, display text, optional agreement terms and enabled flag.
 */
package com.garlatec.android.domain.dto

data class Payment(
    val key: PaymentType,
    val value: String,
    val name: String,
    val detail: String?,
    // 약관
    val agreement: PaymentAgreement?,
    val isEnabled: Boolean = true,
    val description: String? = null
)
