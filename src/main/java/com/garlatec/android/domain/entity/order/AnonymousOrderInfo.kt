/*
 * Holds an image string with a ratio for an anonymous order.
 */
package com.garlatec.android.domain.entity.order

data class AnonymousOrderInfo(
    val image: String,
    val ratio: Double
)
