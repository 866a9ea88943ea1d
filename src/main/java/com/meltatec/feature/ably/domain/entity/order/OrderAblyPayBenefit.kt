package com.meltatec.feature.ably.domain.entity.order

/**
 * An Ably Pay benefit of an order.
 *
 * @param sno the benefit's key
 * @param benefitType the kind of benefit
 * @param details the benefit steps (value and minimum order amount)
 */
data class OrderAblyPayBenefit(
    val sno: Long,
    val benefitType: OrderAblyPayBenefitType,
    val details: List<Detail>,
) {
    data class Detail(
        val unitType: OrderAblyPayUnitType,
        val value: Float,
        val minOrderAmount: Long,
    )
}
