/*
 * Summarises a finished order: payment method, amount and ordered product numbers.
 */
package com.garlatec.android.domain.dto

data class CompleteOrder(
    val payMethod: String = "",
    val price: Int = 0,
    val goodsnoList: List<String> = emptyList(),
)
