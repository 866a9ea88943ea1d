/*
 * Immutable calculation result: sale price, float discount rate, and an amount for each group type
 * and item key.
 */
package com.meltatec.feature.ably.domain.dto.goods.discount

data class GoodsDetailDiscountCalculation(
    val salePrice: Long,
    val saleDiscountRate: Float,
    val discountGroups: List<CalculationGroup>
) {

    data class CalculationGroup(
        val groupType: String,
        val itemKey: String,
        val amount: Long
    )
}
