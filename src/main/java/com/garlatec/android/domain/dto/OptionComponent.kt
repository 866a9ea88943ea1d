/*
 * One named option choice at a depth, possibly linked to an Option, with a delivery-type check.
 */
package com.garlatec.android.domain.dto

data class OptionComponent(
    val depth: Int,
    val name: String,
    val goodsOptionSno: Long,
    val goodsOption: Option?,
    val deliveryType: String
) {
    val isShakDelivery get() = (deliveryType == DeliveryType.SHAK.value)
}
