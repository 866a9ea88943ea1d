/*
 * Maps a bank account response into the domain BankAccount entity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.BankAccount

data class ResponseBankAccount(
    val sno: Long,
    val bank: ResponseBank,
    val accountNumber: String,
    val maskedAccountNumber: String,
    val accountUserName: String?
) {

    /**
     * Passes fields in constructor order, and converts the nested bank through its own toEntity.
     */
    fun toEntity(): BankAccount {
        return BankAccount(
            sno, bank.toEntity(), accountNumber, maskedAccountNumber, accountUserName
        )
    }
}
