/*
 * Combines a Bank with full and masked account numbers and an optional user name.
 */
package com.meltatec.feature.ably.domain.entity.order

data class BankAccount(
    val sno: Long,
    val bank: Bank,
    val accountNumber: String,
    val maskedAccountNumber: String,
    val accountUserName: String?
)
