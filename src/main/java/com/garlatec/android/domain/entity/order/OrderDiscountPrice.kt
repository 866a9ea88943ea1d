/*
 * Combines the list of delivery fees and the pricing for an order's discount price.
 */
package com.garlatec.android.domain.entity.order

import com.garlatec.android.domain.dto.DeliveryFee
import com.garlatec.android.domain.dto.Pricing

data class OrderDiscountPrice(
    val deliveryFee: List<DeliveryFee>,
    val pricings: Pricing
)
