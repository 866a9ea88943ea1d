/*
 * Holds a hot-deal goods entry and derives its discount percent.
 */
package com.garlatec.android.domain.dto

import java.math.BigDecimal
import java.math.RoundingMode

data class HotdealGoods(
    val sno: Long,
    val name: String,
    val image: String,
    val price: Int,
    val consumer: Int,
    val isSoldout: Boolean,
    val isNew: Boolean,
    val category: Category?,
    val sellCount: Int
) {
    /**
     * Rounds up: consumer 10000, price 7001 gives 29.99, reported as 30; zero consumer returns 0
     * rather than dividing.
     */
    val salePercentage: Int
        get() = if (consumer == 0) 0 else BigDecimal
            .valueOf((consumer - price).toLong())
            .multiply(BigDecimal.valueOf(100))
            .divide(BigDecimal.valueOf(consumer.toLong()), 0, RoundingMode.CEILING)
            .toInt()
}
