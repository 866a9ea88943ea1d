/*
 * Describes one goods option with its prices, points, stock and delivery data, and derives its
 * discount percentage from the original and current price.
 */
package com.garlatec.android.domain.dto

import java.math.BigDecimal
import java.math.RoundingMode

data class Option(
    val sno: Long,
    val optionNames: List<String>,
    val originalPrice: Int,
    val price: Int,
    val point: Int,
    val isSoldout: Boolean,
    val stock: Int,
    val deliveryType: String?,
    val textOption: String?,
    val couponAppliedPrice: Int? = null
) {
    val salePercentage: Int
        get() {
            // A zero original price yields 0 instead of a division by zero.
            return if (originalPrice != 0) {
                // Rounds up: original 3000 and price 2000 give 100000/3000 = 33.3, so 34.
                BigDecimal.valueOf((originalPrice - price).toLong())
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(originalPrice.toLong()), 0, RoundingMode.CEILING)
                    .toInt()
            } else {
                0
            }
        }
}
