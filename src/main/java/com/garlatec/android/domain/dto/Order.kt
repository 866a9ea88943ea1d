/*
 * Holds an order's totals, discounts, payment method, buyer and receiver details.
 */
package com.garlatec.android.domain.dto

import java.util.Date

/**
 * Every field has a default, so Order() gives zeros, empty strings and an orderedAt set to the
 * moment of construction.
 */
data class Order(
    val orderSno: Long = 0,
    val price: Int = 0,
    val payMethodName: String = "",
    val buyerEmail: String = "",
    val buyerName: String = "",
    val buyerTel: String = "",
    val receiverName: String = "",
    val receiverTel: String = "",
    val receiverAddr: String = "",
    val receiverRoadAddr: String = "",
    val receiverPostcode: String = "",
    val goodsPrice: Int = 0,
    val salePrice: Int = 0,
    val deliveryFee: Int = 0,
    val coupon: Int = 0,
    val emoney: Int = 0,
    val orderedAt: Date = Date()
)
