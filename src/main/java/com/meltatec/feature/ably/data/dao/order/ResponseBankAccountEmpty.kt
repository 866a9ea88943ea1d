/*
 * Carries a title, an optional description and button text from a response, and maps them
 * one-to-one into BankAccountEmpty.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.BankAccountEmpty

data class ResponseBankAccountEmpty(
    val title: String,
    val description: String?,
    val button: String
){
    fun toEntity(): BankAccountEmpty {
        return BankAccountEmpty(
            title, description, button
        )
    }
}
