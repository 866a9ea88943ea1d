/*
 * Pairs goodsSno with the option lines sent when adding goods to the cart.
 */
package com.garlatec.android.datasource.dao.cart

data class RequestAddCart(
    val goodsSno: Long,
    val goodsOptions: List<RequestAddCartOption>
)
