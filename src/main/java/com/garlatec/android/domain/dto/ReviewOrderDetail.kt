/*
 * Pairs an order with its order items, which default to an empty list.
 */
package com.garlatec.android.domain.dto

data class ReviewOrderDetail(
    val order: Order,
    val orderItems: List<OrderItem> = emptyList()
)
