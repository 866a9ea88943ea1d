/*
 * Pairs a delivery origin code with its fee, both defaulting to zero.
 */
package com.meltatec.feature.ably.domain.dto

data class DeliveryFee(
    val deliveryOrigin: Int = 0,
    val deliveryFee: Long = 0
)
