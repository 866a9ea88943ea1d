/*
 * Combines a list of delivery fees with one Pricing value for an order discount.
 */
package com.meltatec.feature.ably.domain.entity.order

import com.meltatec.feature.ably.domain.dto.DeliveryFee
import com.meltatec.feature.ably.domain.dto.Pricing

data class OrderDiscountPrice(
    val deliveryFee: List<DeliveryFee>,
    val pricings: Pricing
)
