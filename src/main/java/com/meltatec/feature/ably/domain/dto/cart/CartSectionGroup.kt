/*
 * Groups cart sections under a title and a raw delivery-type string.
 */
package com.meltatec.feature.ably.domain.dto.cart

import com.meltatec.feature.ably.domain.dto.DeliveryType

data class CartSectionGroup(
    val title: String,
    val deliveryType: String,
    val description: String?,
    val goodsSections: List<CartSection>
) {
    /**
     * Matches the raw string against the SHAK enum's value.
     */
    fun isShakGroup(): Boolean = deliveryType == DeliveryType.SHAK.value
}
