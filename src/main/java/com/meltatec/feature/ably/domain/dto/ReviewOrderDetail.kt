/*
 * Pairs one order with its order items, which default to empty.
 */
package com.meltatec.feature.ably.domain.dto

data class ReviewOrderDetail(
    val order: Order,
    val orderItems: List<OrderItem> = emptyList(),
)
