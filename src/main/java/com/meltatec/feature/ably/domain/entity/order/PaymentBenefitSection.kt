/*
 * A benefit section with a title, a new flag, and details, each holding lines of description.
 */
package com.meltatec.feature.ably.domain.entity.order

data class PaymentBenefitSection(
    val title: String,
    val details: List<Detail>,
    val isNew: Boolean,
) {
    data class Detail(
        val title: String,
        val descriptions: List<String>,
    )
}
