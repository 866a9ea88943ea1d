/*
 * Holds one payment option as received from the data layer and converts it to the domain Payment.
 * Its string key is resolved to a PaymentType.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.Payment
import com.meltatec.feature.ably.domain.entity.order.PaymentType

data class ResponsePayment(
    val key: String,
    val value: String,
    val name: String,
    val detail: String?,
    val agreement: ResponsePaymentAgreement?,
    val isEnabled: Boolean,
    val hasBenefit: Boolean, //제공되는 혜택이 있을 때
) {
    fun toEntity(): Payment {
        // The first PaymentType entry whose key equals this key is used. A key that matches no
        // entry becomes PaymentType.UNKNOWN instead of throwing.
        return Payment(
            paymentType = PaymentType.entries.firstOrNull { it.key == key } ?: PaymentType.UNKNOWN,
            value = value,
            name = name,
            detail = detail,
            agreement = agreement?.toEntity(),
            isEnabled = isEnabled,
            hasBenefit = hasBenefit,
        )
    }
}
