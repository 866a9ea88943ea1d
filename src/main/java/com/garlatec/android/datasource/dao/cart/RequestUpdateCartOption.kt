/*
 * Wraps a single RequestAddCartOption under goodsOption, so an update reuses the add-to-cart
 * option shape.
 */
package com.garlatec.android.datasource.dao.cart

data class RequestUpdateCartOption(
    val goodsOption: RequestAddCartOption
)
