/*
 * Groups payments under one name, with optional notice and alert texts.
 */
package com.garlatec.android.domain.dto

data class PaymentSection(
    val name: String = "",
    val isEnabled: Boolean = true,
    val payments: List<Payment> = listOf(),
    val notice: String? = null,
    val alertMessage: String? = null
)
