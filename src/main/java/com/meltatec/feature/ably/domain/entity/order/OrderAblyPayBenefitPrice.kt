package com.meltatec.feature.ably.domain.entity.order

/**
 * The points this benefit pays back on an order of [price]: the step with the highest minimum order
 * amount that [price] reaches, as a percent of [price] or a fixed amount; 0 when no step applies.
 */
fun OrderAblyPayBenefit.expectedPrice(price: Long): Long {
    val detail = details.filter { price >= it.minOrderAmount }.maxByOrNull { it.minOrderAmount } ?: return 0L
    return when (detail.unitType) {
        OrderAblyPayUnitType.PERCENT -> (price * detail.value / 100f).toLong()
        OrderAblyPayUnitType.AMOUNT -> detail.value.toLong()
        OrderAblyPayUnitType.UNKNOWN -> 0L
    }
}
