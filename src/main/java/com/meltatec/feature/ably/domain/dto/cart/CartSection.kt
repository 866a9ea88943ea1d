/*
 * Holds one cart section: its items and item count, title, seller flag, delivery fee and minimum
 * order amount, keyed by delivery origin and type.
 */
package com.meltatec.feature.ably.domain.dto.cart

import com.meltatec.feature.ably.domain.dto.HasPrimaryKey
import com.meltatec.feature.commerce.domain.dto.DeliveryType

data class CartSection(
    val deliveryOrigin: Int,
    val deliveryType: String = DeliveryType.STANDARD.value,
    val goodsCount: Int,
    val goods: List<CartItem>,
    val title: String,
    var deliveryFee: Long,
    val minimumOrderAmount: Long,
    val isSeller: Boolean
) : HasPrimaryKey {
    /**
     * Joins origin and type with an underscore, e.g. origin 3 with the default type gives "3_"
     * plus the STANDARD value.
     */
    override val primaryKey: String
        get() = "${deliveryOrigin}_$deliveryType"
}
