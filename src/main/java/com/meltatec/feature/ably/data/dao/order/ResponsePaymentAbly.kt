/*
 * Bundles a payment section, the selected payment, bank accounts, subscription status and benefit
 * banner data into one object. It converts the whole bundle to a domain PaymentAbly by calling
 * each nested response's own toEntity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentAbly

data class ResponsePaymentAbly(
    val section: ResponsePaymentSection,
    val payment: ResponsePayment,
    val bankAccountList: List<ResponseBankAccount>,
    val subscriptionStatus: Int,
    val bankAccountDeeplink: String,
    val bankAccountEmpty: ResponseBankAccountEmpty,
    val benefitBanner: String?,
    val benefitBannerDeeplink: String?
) {
    fun toEntity(): PaymentAbly {
        // Only the two benefit banner fields may be null, and they pass through unchanged.
        // bankAccountList is mapped element by element in order, so an empty list stays empty.
        return PaymentAbly(
            section = section.toEntity(),
            payment = payment.toEntity(),
            bankAccountList = bankAccountList.map { it.toEntity() },
            subscriptionStatus = subscriptionStatus,
            bankAccountDeeplink = bankAccountDeeplink,
            bankAccountEmpty = bankAccountEmpty.toEntity(),
            benefitBanner = benefitBanner,
            benefitBannerDeeplink = benefitBannerDeeplink
        )
    }
}
