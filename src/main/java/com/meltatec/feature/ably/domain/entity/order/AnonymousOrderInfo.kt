/*
 * Holds an image string paired with a ratio value for an anonymous order.
 */
package com.meltatec.feature.ably.domain.entity.order

data class AnonymousOrderInfo(
    val image: String,
    val ratio: Double
)
