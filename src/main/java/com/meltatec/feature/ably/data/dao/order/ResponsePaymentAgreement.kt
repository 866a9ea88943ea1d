/*
 * Copies a payment agreement's title and URL unchanged into the domain PaymentAgreement.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentAgreement

data class ResponsePaymentAgreement(
    val title: String,
    val url: String,
) {
    fun toEntity(): PaymentAgreement {
        return PaymentAgreement(
            title = title,
            url = url,
        )
    }
}
