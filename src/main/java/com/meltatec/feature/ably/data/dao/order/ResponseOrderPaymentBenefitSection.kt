/*
 * Pairs a benefit-section key with its list of benefit sections.
 */
package com.meltatec.feature.ably.data.dao.order

data class ResponseOrderPaymentBenefitSection(
    val value: String,
    val benefits: List<ResponsePaymentBenefitSection>
)
