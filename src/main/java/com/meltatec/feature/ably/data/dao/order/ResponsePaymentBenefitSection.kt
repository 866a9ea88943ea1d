/*
 * Converts a benefit section into the domain PaymentBenefitSection. Each nested Detail is mapped
 * through its own toEntity, keeping list order, while title and isNew are copied directly.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.PaymentBenefitSection

data class ResponsePaymentBenefitSection(
    val title: String,
    val details: List<Detail>,
    val isNew: Boolean,
) {
    fun toEntity(): PaymentBenefitSection {
        return PaymentBenefitSection(
            title = title,
            details = details.map { it.toEntity() },
            isNew = isNew
        )
    }

    /**
     * One titled entry of the section, with its description lines passed on in their given order.
     */
    data class Detail(
        val title: String,
        val descriptions: List<String>,
    ) {
        fun toEntity(): PaymentBenefitSection.Detail {
            return PaymentBenefitSection.Detail(
                title = title,
                descriptions = descriptions
            )
        }
    }
}
