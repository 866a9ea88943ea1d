package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.order.OrderInfoRequest
import com.meltatec.feature.ably.domain.entity.order.OrderInfo

/** The order being placed (implemented by com.meltatec.feature.ably.data.impl.OrderRepository). */
interface OrderRepository {
    /** The order's information (its pricings) with the request's coupon applied. */
    suspend fun applyCoupon(orderInfoRequest: OrderInfoRequest): OrderInfo
}
