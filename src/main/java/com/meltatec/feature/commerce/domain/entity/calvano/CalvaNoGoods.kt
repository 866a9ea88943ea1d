/*
 * Immutable goods record for display; originPrice and discountRate may be null, while salesPrice
 * is always present.
 */
package com.meltatec.feature.commerce.domain.entity.calvano

data class CalvaNoGoods(
    val goodsSno: Long,
    val goodsName: String,
    val imageUrl: String,
    val salesPrice: Long,
    val originPrice: Long?,
    val discountRate: Int?,
    val isRegistered: Boolean,
)
