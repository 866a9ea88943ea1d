package com.meltatec.feature.ably.domain.dto.order

import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.Pricing

/** The part of an order's information (orders/information) the coupon screens read: its coupons and pricings. */
data class OrderInformation(
    val coupons: List<Coupon>,
    val pricings: Pricing,
)
