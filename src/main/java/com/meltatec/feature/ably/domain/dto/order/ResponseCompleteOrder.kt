/*
 * Holds a completed order as nested immutable value classes: order totals and coupons at the top,
 * one OrderParams per ordered item, and each item optionally carrying its goods, with two
 * categories, and its market.
 */
package com.meltatec.feature.ably.domain.dto.order

import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.commerce.domain.dto.MarketType

/**
 * Every top-level field except orderItems is nullable, so readers must handle absent totals or
 * coupons.
 */
data class ResponseCompleteOrder(
    val sno: Long?,
    val coupons: List<Coupon>?,
    val orderItems: List<OrderParams>,
    val payMethodName: String?,
    val price: Long?,
    val deliveryFee: Long?,
    val emoney: Long?,
    val couponDc: Long?,
    val isGift: Boolean?,
    val logging: Map<String, Any>?,
) {
    /**
     * Every field except paymentPrice has a default, so paymentPrice must always be passed.
     * Missing ids and quantity become zero rather than null.
     */
    data class OrderParams(
        val orderSno: Long = 0L,
        val ea: Int = 0,
        val goods: ResponseCompleteOrderGoods? = null,
        val goodsOptionSno: Long = 0L,
        val market: ResponseCompleteOrderMarket? = null,
        val deliveryType: String? = null,
        val deliveryServiceType: String? = null,
        val paymentPrice: Long,
    )

    data class ResponseCompleteOrderGoods(
        val sno: Long,
        val name: String,
        val linkedOption: Option?,
        val isNew: Boolean,
        val category: ResponseCompleteOrderGoodsCategory,
        val standardCategory: ResponseCompleteOrderGoodsCategory,
    )

    data class ResponseCompleteOrderGoodsCategory(
        val sno: Long,
        val name: String,
    )

    /**
     * Unlike the other fields, marketTypeData has no default, so it must always be passed, even
     * when its value is null.
     */
    data class ResponseCompleteOrderMarket(
        val sno: Long = 0L,
        val name: String? = null,
        val marketTypeData: MarketType?,
        val marketClientDisplayTypeName: String? = null,
        val marketTypeSnos: List<Long>? = null,
    )
}
