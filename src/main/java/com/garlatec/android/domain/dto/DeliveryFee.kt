/*
 * Holds two integer amounts, and each defaults to zero when omitted.
 */
package com.garlatec.android.domain.dto

data class DeliveryFee(
    val deliveryOrigin: Int = 0,
    val deliveryFee: Int = 0
)
