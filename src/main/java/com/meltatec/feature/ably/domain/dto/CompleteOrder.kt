/*
 * Every field defaults, so CompleteOrder() means blank payMethod, zero price and no goods.
 */
package com.meltatec.feature.ably.domain.dto

data class CompleteOrder(
    val payMethod: String= "",
    val price: Long = 0,
    val goodsnoList: List<String> = listOf()
)
