/*
 * Describes one payment section with its flags, messages and payments, and maps it into the domain
 * entity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentSection

data class ResponsePaymentSection(
    val name: String,
    val value: String,
    val isEnabled: Boolean,
    val payments: List<ResponsePayment>?,
    val notice: String?,
    val alertMessage: String?,
) {

    /**
     * A null payments list becomes an empty list, while notice and alertMessage stay nullable.
     */
    fun toEntity() = PaymentSection(name, value, isEnabled, payments?.map { it.toEntity() } ?: emptyList(), notice, alertMessage)
}
