package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.dto.OrderItem

/**
 * 주문에 대한 아이템 번들
 */
data class ResponseOrderItem(
    val orderItem: OrderItem,
)
