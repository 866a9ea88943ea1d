/*
 * Holds cart price figures as Long amounts plus an item count.
 */
package com.meltatec.feature.ably.domain.dto

data class CartPrice(
    val consumer: Long,
    val goodsDc: Long,
    val deliveryFee: Long,
    val count: Int,
    val point: Long,
    val offerwallPrice: Long,
    val totalPrice: Long
) {
    /**
     * Excludes delivery: totalPrice 33000 with deliveryFee 3000 gives 30000.
     */
    val totalExactPrice: Long
        get() = totalPrice - deliveryFee
}
