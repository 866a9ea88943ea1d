package com.garlatec.android.data.dto

/**
 * The bank account a refund is paid into (RefundActivity hands it back as JSON), with the same
 * fields an order sends for its account.
 */
data class RefundAccount(
    val bankCode: String,
    val accountNumber: String,
    val accountUserName: String,
)
